// Stand-in for firebase-ui-storage's FirebaseImageLoader registration: lets Glide load a
// StorageReference (from the local bucket folder). Registered in AndroidManifest.xml as a
// "GlideModule" meta-data entry (Glide's manifest parsing).
package com.google.firebase.storage;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.File;
import java.io.InputStream;

public final class StorageGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(StorageReference.class, InputStream.class, new ModelLoaderFactory<StorageReference, InputStream>() {
            @Override
            public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
                ModelLoader<File, InputStream> files = factory.build(File.class, InputStream.class);
                return new ModelLoader<StorageReference, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(StorageReference ref, int width, int height, Options options) {
                        // The load is handed to Glide's File loader for the bucket's local copy,
                        // so nothing is downloaded and the cache key is that File, unlike
                        // firebase-ui's loader, which streams the object from Cloud Storage.
                        return files.buildLoadData(ref.localFile(), width, height, options);
                    }

                    @Override
                    public boolean handles(StorageReference ref) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
