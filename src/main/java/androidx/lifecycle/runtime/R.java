package androidx.lifecycle.runtime;

public final class R {
    private R() {}

    public static final class id_2 {
        /** ViewTree tag used for determining the Lifecycle
                             that should be exposed through ViewTreeLifecycleOwner APIs.
         */
        public static final int view_tree_lifecycle_owner = 0x7f0a037c;
        private id_2() {}

    }
}
