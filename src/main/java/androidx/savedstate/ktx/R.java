package androidx.savedstate.ktx;

public final class R {
    private R() {}

    public static final class id_2 {
        private id_2() {}

        /**
         * ViewTree tag used for determining the SavedStateRegistryOwner
         * that should be exposed through ViewTreeSavedStateRegistryOwner APIs.
         */
        public static final int view_tree_saved_state_registry_owner = 0x7f0a037d;
    }
}
