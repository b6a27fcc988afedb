// Stand-in for androidx.fragment's FragmentManagerImpl: no served androidx.fragment lets FragmentManagerImplClosure2 reach AnimationListenerWrapper.
package androidx.fragment.app;

import android.view.animation.Animation;

class FragmentManagerImpl {
    void moveToState(Fragment f, int newState, int transit, int transitionStyle, boolean keepActive) {
        f.state = newState;
    }

    static class AnimationListenerWrapper implements Animation.AnimationListener {
        private final Animation.AnimationListener wrapped;

        AnimationListenerWrapper(Animation.AnimationListener wrapped) {
            this.wrapped = wrapped;
        }

        @Override public void onAnimationStart(Animation a) { if (wrapped != null) wrapped.onAnimationStart(a); }
        @Override public void onAnimationEnd(Animation a) { if (wrapped != null) wrapped.onAnimationEnd(a); }
        @Override public void onAnimationRepeat(Animation a) { if (wrapped != null) wrapped.onAnimationRepeat(a); }
    }
}
