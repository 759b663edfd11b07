/*
 * Routes value changes for a virtual id to sn.f on the slider, which is given to both this wrapper
 * and its superclass.
 */
package unnamed;

public final class SliderValueSetter extends qn {
    public final sn slider;

    public SliderValueSetter(sn slider) {
        super(slider);
        this.slider = slider;
    }

    @Override
    public final void setValue(int virtualId, float value) {
        sn.f(slider, virtualId, value);
    }
}
