/*
 * Connects a GameOverActivity to its layout. The constructor finds the stat text view and the main
 * menu button under the given root, stores the text view in the activity and sends button clicks
 * to onMainMenuClick; unbind undoes both.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.gameover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevex.tech.braintraining.R;

public class GameOverActivity_ViewBinding implements Unbinder {
  private GameOverActivity target;

  private View mainMenuButton;

  @UiThread
  public GameOverActivity_ViewBinding(GameOverActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameOverActivity_ViewBinding(final GameOverActivity target, View source) {
    this.target = target;

    View view;
    target.mGameStatText = Utils.findRequiredViewAsType(source, R.id.game_stat_text, "field 'mGameStatText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_menu_btn, "method 'onMainMenuClick'");
    mainMenuButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainMenuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOverActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameStatText = null;

    mainMenuButton.setOnClickListener(null);
    mainMenuButton = null;
  }
}
