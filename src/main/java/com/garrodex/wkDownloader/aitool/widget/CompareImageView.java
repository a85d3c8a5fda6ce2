/*
 * Shows two bitmaps stacked in one rounded-corner view: the first fills the whole view and the
 * second covers only the area right of a draggable vertical divider, giving a before/after
 * comparison. Bitmaps arrive through setBitmaps, the single setters, or setUrls, which loads both
 * with Glide on a worker thread and hands them to setBitmaps on the main thread. Each setter runs
 * scaleBitmaps and requests layout. onMeasure then takes the view's height from the first bitmap's
 * aspect ratio, and onSizeChanged recenters the divider and rescales. Touch moves keep dividerX
 * within the view's width and redraw.
 */
package com.garrodex.wkDownloader.aitool.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.garrodex.wkDownloader.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class CompareImageView extends View {

    /**
     * Drawn underneath across the whole view; its aspect ratio drives measurement, and
     * scaleBitmaps replaces it with a copy stretched to the view size.
     */
    private Bitmap originalBitmap;
    /**
     * Drawn over the first bitmap but clipped to the area right of dividerX; stretched or
     * center-cropped depending on isEqualScale.
     */
    private Bitmap modifiedBitmap;
    private Paint bitmapPaint;
    private Paint linePaint;
    /**
     * Kept between 0 and getWidth() by touch handling and reset to the center on each size change.
     */
    private float dividerX; // In view coordinates
    /**
     * Touch position at ACTION_DOWN; moves are measured against it, not against the previous move,
     * so the slop test uses total drag distance.
     */
    private float lastX, lastY;
    /**
     * Raw pixels, not dp: the horizontal drag distance that must be exceeded before the parent is
     * asked to stop intercepting touches.
     */
    private static final int TOUCH_SLOP = 10;

    /**
     * Each callback receives the bitmap the caller passed in, not the scaled copy the view keeps.
     */
    private BitmapSetCallback originalBitmapSetCallback;
    private BitmapSetCallback modifiedBitmapSetCallback;

    /**
     * Reused on every draw to hold the rounded rectangle that clips all drawing.
     */
    private Path clipPath;
    private float cornerRadius;
    /**
     * Handle image drawn centered on the divider, sized to 24dp square in init.
     */
    private Bitmap sliderIcon;

    public interface BitmapSetCallback {
        void onBitmapSet(Bitmap bitmap);
    }

    /**
     * True stretches the second bitmap to the view size like the first; false crops it around its
     * center without scaling. scaleBitmaps also sets it to true whenever both bitmaps already
     * share dimensions.
     */
    private boolean isEqualScale = true;

    public CompareImageView(Context context) {
        super(context);
        init();
    }

    public CompareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Sets up paints and decodes two bundled drawables, so the view has content and an aspect
     * ratio before any bitmaps are supplied.
     */
    private void init() {
        Timber.d( "init exec");
        bitmapPaint = new Paint();
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(ConvertUtils.dp2px(1));

        // Decoded at resource size; scaling waits until onSizeChanged provides real dimensions.
        originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_test_1);
        modifiedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_test_2);

        // 初始化时不进行缩放，等到有尺寸后再缩放
        if (getWidth() != 0) {
            // 只初始化滑块位置，等待onSizeChanged中进行缩放
            setDividerX(getWidth() / 2.0f, 1);
        }

        clipPath = new Path();
        cornerRadius = ConvertUtils.dp2px(10); // 将 dp 转换为像素

        sliderIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_slider);
        // Scaled once here so onDraw can center it using its fixed pixel size.
        sliderIcon = Bitmap.createScaledBitmap(sliderIcon, ConvertUtils.dp2px(24), ConvertUtils.dp2px(24), true);
    }

    /**
     * Forces the width to the offered size and the height to the first bitmap's aspect ratio, both
     * EXACTLY, ignoring the parent's height constraint; e.g. a 1080 width and an 800x600 bitmap
     * give (int)(1080*0.75)=810. Without a bitmap the specs pass through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Timber.d( "onMeasure exec");
        // 根据图片进行测量
        if (originalBitmap != null) {
            int imgWidth = originalBitmap.getWidth();
            int imgHeight = originalBitmap.getHeight();
            Timber.d( "onMeasure width "+imgWidth+" height "+imgHeight);
            
            int width = MeasureSpec.getSize(widthMeasureSpec);

            // 按比例计算高度
            int calculatedHeight = (int) (width * (imgHeight / (float) imgWidth));
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY);
        }
        Timber.d( "onMeasure widthMeasureSpec "+widthMeasureSpec+" heightMeasureSpec "+heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Runs after layout gives a new size. Because scaleBitmaps replaces the stored bitmaps with
     * scaled copies, each later size change rescales the previous copy, not the decoded source.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Timber.d( "onSizeChanged exec");
        // 当尺寸改变时重新设置滑块位置并缩放图片
        if (w != 0) {
            setDividerX(w / 2.0f, 2);
        }
        scaleBitmaps(w, h);
    }

    // source 标记调用来源，未使用
    private void setDividerX(float x, long source) {
        // Only stores the value; callers invalidate themselves when a redraw is needed.
        dividerX = x;
    }

    /**
     * Returns early on a zero dimension, which is the case when setters run before layout. The
     * first bitmap is stretched to exactly targetWidth x targetHeight even if its aspect ratio
     * differs.
     */
    private void scaleBitmaps(int targetWidth, int targetHeight) {
        if (targetWidth == 0 || targetHeight == 0) {
            return;
        }

        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true);
        }

        // Checked after the first bitmap is scaled, so a match means the second already has the
        // target size.
        if (originalBitmap != null && !originalBitmap.isRecycled() 
            && modifiedBitmap != null && !modifiedBitmap.isRecycled()) {
            if (originalBitmap.getWidth() == modifiedBitmap.getWidth() 
                && originalBitmap.getHeight() == modifiedBitmap.getHeight()) {
                isEqualScale = true;
                Timber.d( "scaleBitmaps isEqualScale == true");
            }
        }

        if (modifiedBitmap != null) {
            Timber.d( "scaleBitmaps isEqualScale %s", isEqualScale);
            if (isEqualScale) {
                modifiedBitmap = Bitmap.createScaledBitmap(modifiedBitmap, targetWidth, targetHeight, true);
            } else {
                // 计算裁剪区域
                int centerX = modifiedBitmap.getWidth() / 2;
                int centerY = modifiedBitmap.getHeight() / 2;
                int halfTargetWidth = targetWidth / 2;
                int halfTargetHeight = targetHeight / 2;

                // Crop rectangle centered on the bitmap and clamped to its edges; e.g. a 2000x1500
                // bitmap and a 1080x810 target give left 460, top 345, width min(1080,1540)=1080,
                // height min(810,1155)=810. A bitmap smaller than the target gets left 0 and keeps
                // its own width, so it stays smaller and is drawn from the top-left.
                int left = Math.max(0, centerX - halfTargetWidth);
                int top = Math.max(0, centerY - halfTargetHeight);
                int width = Math.min(targetWidth, modifiedBitmap.getWidth() - left);
                int height = Math.min(targetHeight, modifiedBitmap.getHeight() - top);

                // 裁剪图片
                modifiedBitmap = Bitmap.createBitmap(modifiedBitmap, left, top, width, height);
            }
        }
    }

    /**
     * Only changes the flag and redraws; the new mode applies the next time scaleBitmaps runs,
     * from a setter or a size change.
     */
    public void setEqualScale(boolean equalScale) {
        this.isEqualScale = equalScale;
        invalidate();
    }

    /**
     * Order matters: clip everything to the rounded rect, draw the first bitmap, clip to the right
     * of the divider, draw the second, restore, then draw the line and icon so they are not cut by
     * the divider clip.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Timber.d( "onDraw exec");

        // 重置clipPath
        clipPath.reset();

        // 创建圆角矩形的边界
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        // 应用clipPath进行裁剪
        canvas.clipPath(clipPath);

        // Draw the original bitmap
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            // Drawn at the origin without scaling, relying on scaleBitmaps having sized it to the
            // view.
            canvas.drawBitmap(originalBitmap, 0, 0, bitmapPaint);

            // Save the current canvas state and clip (delimiter line) the canvas
            canvas.save();
            // dividerX at 0 shows all of the second bitmap; at getWidth() only the first is
            // visible.
            canvas.clipRect(dividerX, 0, getWidth(), getHeight()); // Clip at divider position
        }

        // Draw the modified bitmap (right of the divider)
        if (modifiedBitmap != null && !modifiedBitmap.isRecycled()) {
            canvas.drawBitmap(modifiedBitmap, 0, 0, bitmapPaint);

            // save ran only when the first bitmap was drawn, so restore is guarded by the same
            // condition to keep the pair matched.
            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                // Restore the canvas to remove the clip
                canvas.restore();
            }

            // Draw the vertical divider line
            canvas.drawLine(dividerX, 0, dividerX, getHeight(), linePaint);
            
            // 绘制滑块图标
            float iconX = dividerX - sliderIcon.getWidth() / 2;
            // The icon sits centered on the divider both ways; e.g. a 72px icon gives iconX =
            // dividerX - 36.
            float iconY = (getHeight() - sliderIcon.getHeight()) / 2;
            canvas.drawBitmap(sliderIcon, iconX, iconY, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true so the view keeps receiving the whole gesture; up and cancel
        // need nothing since the divider stays where the last move left it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;

            case MotionEvent.ACTION_MOVE:
                // Distances are from the down point; once the horizontal one exceeds TOUCH_SLOP
                // and the vertical one, the parent is told not to intercept, so a scrolling
                // container cannot take the gesture.
                float deltaX = Math.abs(event.getX() - lastX);
                float deltaY = Math.abs(event.getY() - lastY);

                // 如果水平移动距离大于垂直移动距离，则请求父View不拦截事件
                if (deltaX > TOUCH_SLOP && deltaX > deltaY) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                // 更新分割线位置
                setDividerX(Math.max(0, Math.min(event.getX(), getWidth())), 3);
                // The divider follows the finger even before the slop is passed, clamped to
                // 0..getWidth(); e.g. a touch at x=-20 puts it at 0.
                invalidate();
                return true;
        }
        return true;
    }

    /**
     * Does nothing unless both bitmaps are non-null. The previous bitmaps are recycled first, so
     * nothing obtained from the getters may be used afterwards. Callbacks fire after storing and
     * scaling, with the caller's bitmaps.
     */
    public void setBitmaps(Bitmap original, Bitmap modified) {
        if (original != null && modified != null) {
            // 清理旧的图片
            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
            originalBitmap = null;
            if (modifiedBitmap != null && !modifiedBitmap.isRecycled()) {
                modifiedBitmap.recycle();
            }

            // 设置新的图片
            originalBitmap = original;
            modifiedBitmap = modified;

            // 输出日志以确认图片尺寸
            Timber.d("setBitmaps originalBitmap height " + originalBitmap.getHeight()+" width "+originalBitmap.getWidth());
            Timber.d("setBitmaps modifiedBitmap height " + modifiedBitmap.getHeight()+" width "+modifiedBitmap.getWidth());

            // 缩放图片到当前View的宽度，高度按新图片的比例计算
            int targetHeight = getWidth() == 0 ? 0 : (int) (getWidth() * (originalBitmap.getHeight() / (float) originalBitmap.getWidth()));
            // Height follows the new first bitmap's aspect, as onMeasure will compute; e.g. width
            // 1080 with an 800x600 bitmap gives 810. At width 0 scaling waits for onSizeChanged.
            scaleBitmaps(getWidth(), targetHeight);

            invalidate();
            // The new aspect ratio can change the measured height, so layout must rerun.
            requestLayout();

            if (originalBitmapSetCallback != null) {
                originalBitmapSetCallback.onBitmapSet(original);
            }
            if (modifiedBitmapSetCallback != null) {
                modifiedBitmapSetCallback.onBitmapSet(modified);
            }
        }
    }

    /**
     * Unlike setBitmaps, the previous bitmap is not recycled. Scaling uses the current height,
     * which reflects the old aspect until requestLayout leads to onSizeChanged and a rescale.
     */
    public void setOriginalBitmap(Bitmap original) {
        if (original != null) {
            originalBitmap = original;
            // 输出日志以确认图片尺寸
            Timber.d("setOriginalBitmap bitmap height " + originalBitmap.getHeight()+" width "+originalBitmap.getWidth());

            // 缩放图片到当前View的尺寸
            scaleBitmaps(getWidth(), getHeight());

            invalidate();
            requestLayout();

            if (originalBitmapSetCallback != null) {
                originalBitmapSetCallback.onBitmapSet(original);
            }
        }
    }

    /**
     * Mirrors setOriginalBitmap for the second bitmap; the first is rescaled to the current size
     * as well.
     */
    public void setModifiedBitmap(Bitmap modified) {
        if (modified != null) {
            modifiedBitmap = modified;
            // 输出日志以确认图片尺寸
            Timber.d("setModifiedBitmap bitmap height " + modifiedBitmap.getHeight()+" width "+modifiedBitmap.getWidth());

            // 缩放图片到当前View的尺寸
            scaleBitmaps(getWidth(), getHeight());

            invalidate();
            requestLayout();

            if (modifiedBitmapSetCallback != null) {
                modifiedBitmapSetCallback.onBitmapSet(modified);
            }
        }
    }

    /**
     * Afterwards onMeasure no longer forces a height and onDraw draws nothing inside the clip.
     */
    public void clearBitmaps() {
        // 清理原始图片
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        // 清理修改后的图片
        if (modifiedBitmap != null && !modifiedBitmap.isRecycled()) {
            modifiedBitmap.recycle();
        }

        // 设置为null
        originalBitmap = null;
        modifiedBitmap = null;

        // 重绘view
        invalidate();
        requestLayout();
    }

    // 获取bitmap的方法
    public Bitmap getOriginalBitmap() {
        // May be a scaled copy rather than the bitmap passed to a setter.
        return originalBitmap;
    }

    public Bitmap getModifiedBitmap() {
        return modifiedBitmap;
    }

    /**
     * Lets the posted task in setUrls skip updating a view that has left its window.
     */
    private boolean isDetachedFromWindow() {
        return !isAttachedToWindow();
    }

    /**
     * Replaces any earlier callback; passing null stops notifications.
     */
    public void setOriginalBitmapSetCallback(BitmapSetCallback callback) {
        this.originalBitmapSetCallback = callback;
    }

    public void setModifiedBitmapSetCallback(BitmapSetCallback callback) {
        this.modifiedBitmapSetCallback = callback;
    }

    /**
     * Both loads are submitted before either is awaited, so they run concurrently while the worker
     * thread blocks. On failure the error is logged and the current bitmaps stay.
     */
    public void setUrls(String originalUrl, String modifiedUrl) {
        final WeakReference<CompareImageView> weakReference = new WeakReference<>(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                FutureTarget<Bitmap> originalTarget = Glide.with(getContext())
                        .asBitmap()
                        .load(originalUrl)
                        .submit();

                FutureTarget<Bitmap> modifiedTarget = Glide.with(getContext())
                        .asBitmap()
                        .load(modifiedUrl)
                        .submit();

                try {
                    // get blocks until the decode finishes or throws; the second wait starts only
                    // after the first returns.
                    Bitmap originalBitmap = originalTarget.get();
                    Bitmap modifiedBitmap = modifiedTarget.get();

                    // Update the view on the main thread
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // post moves this onto the main thread, where setBitmaps may touch the
                            // view; the attach check skips the update once the view has been
                            // removed.
                            CompareImageView compareImageView = weakReference.get();
                            if (compareImageView != null && !compareImageView.isDetachedFromWindow()) {
                                compareImageView.setBitmaps(originalBitmap, modifiedBitmap);
                            }
                        }
                    });
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    Timber.e(e, "Error loading images from URLs");
                }
            }
        }).start();
    }
}
