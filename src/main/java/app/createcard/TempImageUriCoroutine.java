package app.createcard;

import android.net.Uri;

import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Creates a temp image file in the cache dir and launches the fragment's camera launcher with its uri
public final class TempImageUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateCardFG fragment;
    public TempImageUriCoroutine(final CreateCardFG fragment,
                                 final Continuation completion__) {
        super(2, completion__);
        this.fragment = fragment;
    }
    @Override
    public final Continuation create(Object value__,
                            Continuation completion__) {
        return new TempImageUriCoroutine(fragment, completion__);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create, which ignores p1.
        return ((TempImageUriCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object value__) {
        try {
            Uri uri;
            File tmpFile = File
                .createTempFile("tmp_image_file", ".png",
                    fragment.requireActivity().getCacheDir());
            tmpFile.createNewFile();
            // deleteOnExit deletes only on normal VM exit, so the file may stay in the cache dir.
            tmpFile.deleteOnExit();
            // Create a content URI for the temp file under the app's ".provider" authority
            uri =
                FileProvider.getUriForFile(fragment.requireContext(),
                    (fragment.requireContext().getPackageName() +
                    ".provider"), tmpFile);
            // photoUri must be set before launching, because the non-zero ActivityResultHandler
            // mode reads fragment.photoUri when the result arrives.
            fragment.photoUri = uri;
            fragment.cameraLauncher.launch(uri);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    // Rethrows checked exceptions (such as IOException from createTempFile) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
