/*
 * Reads JSON assets through Jackson into RxJava Observables. Each method opens the asset stream
 * immediately and hands it to a callable, so parsing happens only when the Observable is
 * subscribed, using this loader's mapper.
 */
package app.core;

import android.content.res.AssetManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import rx.Observable;

public class JsonAssetLoader {

    public final AssetManager assets;
    public final ObjectMapper mapper;

    public JsonAssetLoader(AssetManager assets, ObjectMapper mapper) {
        this.assets = assets;
        this.mapper = mapper;
    }

    public final <T> Observable<List<T>> readList(final String assetName, final Class<T> typeReferenceClass) {
        try {
            final InputStream stream = assets.open(assetName);
            return Observable.fromCallable(new JsonListReadCallable(this, stream, typeReferenceClass));
        } catch (IOException e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }

    public final <T> Observable<T> readObject(final String assetName, final Class<T> typeReferenceClass) {
        try {
            final InputStream stream = assets.open(assetName);
            return Observable.fromCallable(new ObjectReadCallable(this, stream, typeReferenceClass));
        } catch (IOException e) {
            e.printStackTrace();
            return Observable.error(e);
        }
    }
}
