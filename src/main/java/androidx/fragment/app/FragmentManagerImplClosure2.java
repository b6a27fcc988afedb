package androidx.fragment.app;

import android.view.ViewGroup;
import android.view.animation.Animation;

class FragmentManagerImplClosure2 extends FragmentManagerImpl.AnimationListenerWrapper {
   final FragmentManagerImpl manager;
   final ViewGroup container;
   final Fragment fragment;

   FragmentManagerImplClosure2(FragmentManagerImpl manager, Animation.AnimationListener listener, ViewGroup container, Fragment fragment) {
      super(listener);
      this.manager = manager;
      this.container = container;
      this.fragment = fragment;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      super.onAnimationEnd(animation);
      // Finish the pending state change once the exit animation has ended
      container.post(new Runnable() {
         @Override
         public void run() {
            if (fragment.getAnimatingAway() != null) {
               fragment.setAnimatingAway(null);
               manager.moveToState(fragment, fragment.getStateAfterAnimating(), 0, 0, false);
            }
         }
      });
   }
}
