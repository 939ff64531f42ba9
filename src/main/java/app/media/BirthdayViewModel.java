package app.media;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import dorbelor.birthdayframe.greetingswishes.model.RootNew;

import com.google.firebase.database.FirebaseDatabase;

public final class BirthdayViewModel extends ViewModel {
    /**
     * Set by DataListener kind 0; left unchanged when parsing fails.
     */
    public final MutableLiveData<RootNew> rootData = new MutableLiveData<>();

    // Listens to the database root; DataListener kind 0 parses each value into rootData.
    public final void loadData() {
        FirebaseDatabase.getInstance().getReference().addValueEventListener(new DataListener(this, 0));
    }
}
