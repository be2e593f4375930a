/*
 * Turns a View click into a callback that carries a fixed position: each click passes the position
 * given at construction, along with the clicked view, to OnPositionClickListener.onItemClick.
 */
package app.ui.click;

import android.view.View;

import androidx.annotation.NonNull;

public final class PositionClickListener implements View.OnClickListener {

    public final int position;

    public final OnPositionClickListener listener;

    /**
     * The position is final, so each item needs its own instance.
     */
    public PositionClickListener(@NonNull OnPositionClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface OnPositionClickListener {

        void onItemClick(int position, @NonNull View view);
    }
}
