/*
 * An empty support Fragment that adds no view, state or behavior.
 */
package shfw.and.xps.com.jpush.ui.fragment.subscribe;

import android.support.v4.app.Fragment;

public class SubscribeWorkingFragment extends Fragment {
}
