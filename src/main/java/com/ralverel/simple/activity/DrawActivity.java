/*
 * A finger-drawing board placed above the text-tool buttons, with clear and save. Board keeps
 * every stroke in one Path: a touch down starts a new contour, each move extends it, and onDraw
 * strokes the whole path over the white background. Saving renders the view into a bitmap through
 * picture().
 */
package com.ralverel.simple.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;


/** 简易画板: draw with a finger on a white board; it can be cleared or saved as a picture. */
public class DrawActivity extends TextToolActivity {
    private Board board;

    @Override
    protected String title() {
        return "简易画板";
    }

    @Override
    protected void initTool() {
        binding.textInputLayout.setVisibility(View.GONE);
        binding.copy.setVisibility(View.GONE);
        board = new Board(this);
        // The board is 360 dp high, converted to pixels with the display density, and sits at the
        // top of the layout.
        binding.linear.addView(board, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (360 * getResources().getDisplayMetrics().density)));
        binding.button1.setVisibility(View.VISIBLE);
        binding.button1.setText("清空");
        binding.button1.setOnClickListener(v -> board.clear());
        binding.button2.setText("保存");
        binding.button2.setOnClickListener(v -> {
            // An empty path means nothing has been drawn since the start or the last clear.
            if (board.isEmpty()) {
                toast("画板还是空的");
                return;
            }
            save(board.picture(), "画板_");
        });
    }

    /** The board: each finger stroke is a path drawn in black. */
    static class Board extends View {
        private final Path path = new Path();
        /**
         * Round caps and joins at 6 dp keep strokes smooth; the paint is configured once, in the
         * constructor.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Board(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Down moves to the point without drawing, so separate strokes aren't joined, while up
            // and other actions add nothing but still trigger a redraw. Returning true keeps the
            // following move events coming to this view.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        /**
         * Clearing resets only the path; the white background stays because it belongs to the view
         * itself.
         */
        void clear() {
            path.reset();
            invalidate();
        }

        boolean isEmpty() {
            return path.isEmpty();
        }

        Bitmap picture() {
            // Bitmap sizes must be positive, so a view not yet laid out still gives a 1×1 bitmap.
            // draw() paints the background and the path into it.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
