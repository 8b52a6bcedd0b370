/*
 * Draws a divider drawable under each visible RecyclerView child, spanning the list's width inside
 * its left and right padding.
 */
package net.brabero.myshow.shared;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.brabero.myshow.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
  private Drawable divider;

  public SimpleDividerItemDecoration(Context context) {
    divider = ContextCompat.getDrawable(context, R.drawable.divider);
  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);

      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      // For example, a child whose bottom is 200 with a bottom margin of 8 and a 2-pixel drawable
      // gets a divider from 208 to 210. Only attached children are visited.
      int top = child.getBottom() + params.bottomMargin;
      int bottom = top + divider.getIntrinsicHeight();

      divider.setBounds(left, top, right, bottom);
      divider.draw(canvas);
    }
  }
}
