/*
 * Controls a full-area progress layer from a view binding. It starts hidden, and while it is shown
 * its touch listener consumes every touch, so views underneath receive none.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.ProgressBarBinding;

public class ProgressOverlay {
    public final ProgressBarBinding binding;

    public ProgressOverlay(ProgressBarBinding binding) {
        this.binding = binding;

        binding.frameLayout.setVisibility(View.GONE);
        // Перехватываем все касания
        binding.frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void hide() {
        binding.frameLayout.setVisibility(View.GONE);
    }

    public void show() {
        // Changes visibility only when the layer is not already visible, so repeated show calls do
        // nothing; hide always sets GONE.
        if (binding.frameLayout.getVisibility() != View.VISIBLE) {
            binding.frameLayout.setVisibility(View.VISIBLE);
        }
    }
}
