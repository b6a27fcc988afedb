// Stand-in for androidx.fragment's Fragment: no served androidx.fragment lets FragmentManagerImplClosure2 compile, so only what it uses is here.
package androidx.fragment.app;

import android.view.View;

public class Fragment {
    int state;
    int stateAfterAnimating;
    View animatingAway;

    View getAnimatingAway() { return animatingAway; }
    void setAnimatingAway(View v) { animatingAway = v; }
    int getStateAfterAnimating() { return stateAfterAnimating; }
}
