/*
 * Shows the static fragment_subscribe_date_print layout, inflated without a parent, and has no
 * other behaviour.
 */
package shfw.and.xps.com.jpush.ui.fragment.subscribe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import shfw.and.xps.com.jpush.R;

public class SubscribeDatePrintFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscribe_date_print, null);
    }
}
