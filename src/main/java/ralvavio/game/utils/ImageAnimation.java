package ralvavio.game.utils;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * Plays its animation once from frame 0 and removes itself from the stage when it finishes.
 */
public class ImageAnimation extends Image {
	private float stateTime = 0;
	protected Animation<TextureRegion> animation = null;
	
	public ImageAnimation(Animation<TextureRegion> _animation) {
		super(_animation.getKeyFrame(0));
		animation = _animation;
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	@Override
	public void act(float delta) {
		stateTime += delta;
		((TextureRegionDrawable)getDrawable()).setRegion(animation.getKeyFrame(stateTime, false));
		super.act(delta);
		
		if (animation.isAnimationFinished(stateTime)) {
			this.remove();
		}
	}
	
	/**
	 * Rotate the image to face the [x,y] position
	 * 
	 * @param x
	 *            The position at x.
	 * @param y
	 *            The position at y.
	 */
	public void F_setRotationToXY(float x, float y) {
		float origin_x = this.getX(Align.center);
		float origin_y = this.getY(Align.center);
		double dx = x - origin_x;
		double dy = y - origin_y;
		// The angle from atan2 is in degrees, rounded up, plus 270. A target straight to the right
		// gives 0 + 270 = 270.
		float f_angle = (float) Math.ceil(Math.atan2(dy, dx) * 180 / Math.PI) + 270;
		// get angle between look & pos
		this.setRotation(f_angle);
	}
}
