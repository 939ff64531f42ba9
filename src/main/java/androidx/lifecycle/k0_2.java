package androidx.lifecycle;

/** MutableLiveData under the short name the decompiled callers use. */
public class k0_2<T> extends MutableLiveData<T> {
}
