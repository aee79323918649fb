/*
 * Looks up the activity's views by id, stores each one in the matching activity field, and clears
 * them again on unbind. Construction fills every field at once. Unbind may be called only once,
 * and after it all of the activity's view fields are null.
 */
package com.brarovio.manchi_matalu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovio.manchi_matalu.R;
import com.brarovio.manchi_matalu.likeButton.LikeButton;

public class SingleQuoteActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is null after unbind, and that null marks the
   * bindings as cleared.
   */
  private SingleQuoteActivity target;

  public SingleQuoteActivity_ViewBinding(SingleQuoteActivity target) {
    // When only the activity is given, the search starts at its window's decor view, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SingleQuoteActivity_ViewBinding(SingleQuoteActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if source holds no view with that id or the
    // view is not of the given class. The layout must therefore hold all twelve ids.
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btnGroup, "field 'btnGroup'", LinearLayout.class);
    target.quotesCounter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'quotesCounter'", TextView.class);
    target.quoteContainer = Utils.findRequiredViewAsType(source, R.id.quoteRL, "field 'quoteContainer'", RelativeLayout.class);
    target.quoteTV = Utils.findRequiredViewAsType(source, R.id.quote, "field 'quoteTV'", TextSwitcher.class);
    target.authorTV = Utils.findRequiredViewAsType(source, R.id.author, "field 'authorTV'", TextSwitcher.class);
    target.copyButton = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copyButton'", ImageView.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.heart_button, "field 'likeButton'", LikeButton.class);
    target.previousQuoteBtn = Utils.findRequiredViewAsType(source, R.id.previous, "field 'previousQuoteBtn'", ImageView.class);
    target.authorIV = Utils.findRequiredViewAsType(source, R.id.authorIV, "field 'authorIV'", ImageView.class);
    target.NextQuoteButton = Utils.findRequiredViewAsType(source, R.id.Next, "field 'NextQuoteButton'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.btnGroup = null;
    target.quotesCounter = null;
    target.quoteContainer = null;
    target.quoteTV = null;
    target.authorTV = null;
    target.copyButton = null;
    target.likeButton = null;
    target.previousQuoteBtn = null;
    target.authorIV = null;
    target.NextQuoteButton = null;
    target.toolbar = null;
    target.toolbar_title = null;
  }
}
