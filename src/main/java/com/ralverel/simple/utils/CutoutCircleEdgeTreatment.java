package com.ralverel.simple.utils;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * An edge with a round notch in its middle, for a button of the given diameter sitting in it with a margin
 * around it (sizes in dp); the notch's shoulders are rounded, and it can be moved off the middle.
 */
public class CutoutCircleEdgeTreatment extends EdgeTreatment {
    private final float radius;
    private final float roundedCorner;
    private final float horizontalOffset;

    /**
     * The notch radius is half the diameter plus the margin: a 56dp button with a 4dp margin cuts
     * a 32dp notch.
     */
    public CutoutCircleEdgeTreatment(Resources res, float diameterDp, float marginDp, float roundedCornerDp, float horizontalOffsetDp) {
        radius = dp(res, diameterDp / 2 + marginDp);
        roundedCorner = dp(res, roundedCornerDp);
        horizontalOffset = dp(res, horizontalOffsetDp);
    }

    private static float dp(Resources res, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, res.getDisplayMetrics());
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, @NonNull ShapePath shapePath) {
        // interpolation runs from 0 (flat edge) to 1 (full notch), so radius and shoulders grow
        // together.
        float r = radius * interpolation;
        float middle = center + horizontalOffset;
        // The shoulder is capped at r so the curves never reach past the half circle.
        float shoulder = Math.min(roundedCorner * interpolation, r);
        shapePath.lineTo(middle - r - shoulder, 0);
        shapePath.quadToPoint(middle - r, 0, middle - r, shoulder);
        // Starting at 180° and sweeping −180° goes through 90°, the half circle below the edge,
        // down to a depth of shoulder + r.
        shapePath.addArc(middle - r, shoulder - r, middle + r, shoulder + r, 180, -180);
        shapePath.quadToPoint(middle + r, 0, middle + r + shoulder, 0);
        shapePath.lineTo(length, 0);
    }
}
