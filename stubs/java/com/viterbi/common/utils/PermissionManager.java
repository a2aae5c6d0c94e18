// Stand-in for the maker's base library (not served): asks for runtime permissions.
package com.viterbi.common.utils;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionManager {

    public interface PermissionListener {
        void requestResult(boolean allow);
    }

    public static void requestPermissions(FragmentActivity activity, PermissionListener listener, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                Request request = new Request();
                request.listener = listener;
                request.permissions = permissions;
                activity.getSupportFragmentManager().beginTransaction().add(request, null).commitNow();
                return;
            }
        }
        listener.requestResult(true);
    }

    public static class Request extends Fragment {
        private PermissionListener listener;
        private String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean allow = grantResults.length > 0;
            for (int result : grantResults) {
                allow &= result == PackageManager.PERMISSION_GRANTED;
            }
            listener.requestResult(allow);
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
