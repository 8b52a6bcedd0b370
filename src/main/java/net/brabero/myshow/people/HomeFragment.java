/*
 * Builds the home list for the injected show: a logo header, the show's people in their set order,
 * and an introduction footer taken from the show's settings document. Two snapshot listeners run
 * side by side and both write into the same PeopleAdapter. One sets the loading or error state and
 * replaces the people list; the other updates only the intro text. Tapping a person opens a mail
 * app addressed to them. The show's highlight-person flag decides both whether rows are
 * highlighted and whether dividers appear, one the inverse of the other.
 */
package net.brabero.myshow.people;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.kennyc.view.MultiStateView;

import java.util.List;

import javax.inject.Inject;

import net.brabero.myshow.R;
import net.brabero.myshow.di.AppComponent;
import net.brabero.myshow.shared.BaseRecyclerViewFragment;
import net.brabero.myshow.shared.Collections;
import net.brabero.myshow.shared.Fields;
import net.brabero.myshow.shared.Settings;
import net.brabero.myshow.shared.Show;

public class HomeFragment extends BaseRecyclerViewFragment {
    @Inject
    Show show;

    /**
     * Registration of the settings listener, removed in onDestroyView; the people listener uses
     * the inherited listenerRegistration field instead.
     */
    private ListenerRegistration settingsRegistration;

    @Override
    protected void injectComponent(AppComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // Sorted ascending by the order field; the adapter puts one header row before these
        // people.
        Query query = firestore.collection(Collections.PEOPLE).whereEqualTo(Fields.SHOW, show.getReference()).orderBy(Fields.ORDER);
        recyclerView.setAdapter(new PeopleAdapter(getContext(), show.getHighlightPerson()) {
            @Override
            public void onPersonSelected(Person person) {
                openEmail(person);
            }

        });
        // loading state until the first snapshot arrives
        setState(MultiStateView.VIEW_STATE_LOADING);
        listenerRegistration = query.addSnapshotListener((snapshot, error) -> {
            setState(snapshot, error);
            if (error != null) {
                return;
            }
            setPeople(snapshot.toObjects(Person.class));
        });
        // A failed read, a missing document or settings that do not map leave the current intro
        // text as it is. A null introduction becomes the empty string, which hides the footer.
        settingsRegistration = show.getSettingsReference().addSnapshotListener((snapshot, error) -> {
            if (error != null || snapshot == null) {
                return;
            }
            Settings settings = snapshot.toObject(Settings.class);
            if (settings == null) {
                return;
            }
            String introText = settings.getIntroduction();
            if (introText == null) {
                introText = "";
            }
            setIntroText(introText);
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        settingsRegistration.remove();
    }

    /**
     * The cast relies on the adapter installed in onCreateView being a PeopleAdapter; setPeople
     * below relies on the same.
     */
    private void setIntroText(String text) {
        ((PeopleAdapter) recyclerView.getAdapter()).setIntroText(text);
    }

    private void setPeople(List<Person> people) {
        ((PeopleAdapter) recyclerView.getAdapter()).setData(people);
    }

    /**
     * Dividers are shown only when rows are not highlighted.
     */
    @Override
    protected Boolean shouldShowDividers() {
        return !show.getHighlightPerson();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected int getTitleId() {
        return R.string.nav_home;
    }

    /**
     * Blank or missing addresses are ignored, so taps on such rows do nothing.
     */
    private void openEmail(Person person) {
        String email = person.getEmail();
        if (email == null || email.isEmpty()) {
            return;
        }
        Intent openMail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + person.getEmail()));
        try {
            startActivity(openMail);
        } catch (ActivityNotFoundException ex) {
            // No mail app is installed, so the tap does nothing.
        }
    }
}
