/*
 * Gives every tab screen the same lifecycle. Subclasses supply an injection hook, a layout and a
 * title, and may store a listener registration in the shared field. When the view is created, the
 * base class runs the hooks in a fixed order; when the view is destroyed, it removes the stored
 * registration.
 */
package net.brabero.myshow.shared;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.firestore.ListenerRegistration;

import net.brabero.myshow.MainActivity;
import net.brabero.myshow.di.AppComponent;
import net.brabero.myshow.di.MyShowApplication;

/**
 * Base for the tab screens: injects the fragment, inflates its layout, sets MainActivity's title
 * and removes the fragment's listener registration when its view goes.
 */
public abstract class BaseFragment extends Fragment {
    protected ListenerRegistration listenerRegistration;

    protected abstract void injectComponent(AppComponent component);

    @LayoutRes
    protected abstract int getLayoutResourceId();

    @StringRes
    protected abstract int getTitleId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs before inflation, so injected fields are set before the view exists. The
        // host activity's application must be a MyShowApplication, and the activity itself must be
        // a MainActivity, or the casts fail.
        injectComponent(((MyShowApplication) getActivity().getApplication()).getComponent());
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        ((MainActivity) getActivity()).setTitleId(getTitleId());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is null when a subclass never registered. HomeFragmentTest expects leaving the
        // tab to stop updates.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
    }
}
