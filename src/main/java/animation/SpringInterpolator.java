package animation;

import android.view.animation.Interpolator;

/**
 * A spring: overshoots the end value and settles on it in damped swings. The amplitude sets how
 * fast the swings die out, the frequency how many there are.
 */
public class SpringInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public SpringInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
