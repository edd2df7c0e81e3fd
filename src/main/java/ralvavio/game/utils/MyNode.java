/*
 * Wraps one board piece that is either a TextButton or a sprite stack made of a background, an
 * alternative hint background and a centred icon; the constructor chooses the form and records it
 * in isText. The setters forward to whichever form is present. Draw uses only the sprites, so it
 * needs the sprite constructor. Draw also runs an optional pulse: while scaling is on, each call
 * moves a shared scale s by 0.005 between minScale and maxScale. A timed pulse ends on the first
 * call after its duration and restores the last value given to setScale.
 */
package ralvavio.game.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.TimeUtils;

public class MyNode {
	public Boolean isRead = false;
	public int mPosition = 0;

	public int mCharCode = 64;
	Boolean isShowBackgroundHint = false;
	Boolean _isVisible = true;
	int charCode = 65;

	Boolean isScale = false;
	float mScaleDefault = 1f;
	public Boolean isText = false;
	float minScale = 0.6f;
	float maxScale = 1.2f;
	float AddOrSubScale = 1f;
	float s = 1f;
	long timeScale = 0;
	long timeScale_Start = 0;

	public TextButton tb_Text;
	Drawable i_background, i_background_hint, i_text;
	Sprite sBackground;
	Sprite sBackgroundHint;
	Sprite sIcon;

	public MyNode(TextButton textButton) {
		tb_Text = textButton;
		isText = true;
	}

	public MyNode(TextureRegion textureBackground,
			TextureRegion textureIcon, TextureRegion textureBackgroundHint) {

		sBackground = new Sprite(textureBackground);
		sBackgroundHint = new Sprite(textureBackgroundHint);
		sIcon = new Sprite(textureIcon);
		isText = false;

	}

	public TextButton getTextButton() {
		return tb_Text;
	}

	public float getWidth() {

		return isText ? tb_Text.getWidth() : sBackground.getWidth();
	}

	public float getHeight() {
		return isText ? tb_Text.getHeight() : sBackground.getHeight();
	}

	/**
	 * The background and hint take the new size, while the icon is rescaled by the same ratios.
	 * For example, a 100x100 background set to 50x80 gives ratios 0.5 and 0.8, so a 40x40 icon
	 * becomes 20x32.
	 */
	public void setSize(float width, float height) {
		if (isText) {
			tb_Text.setSize(width, height);
		} else {
			float scaleX = width / sBackground.getWidth();
			float scaleY = height / sBackground.getHeight();
			sBackground.setSize(width, height);
			sBackgroundHint.setSize(width, height);
			sIcon.setSize(sIcon.getWidth() * scaleX, sIcon.getHeight() * scaleY);
		}
	}

	/**
	 * The hint and icon are centred on the background using their current sizes, so call this
	 * after setSize. For example, a background 100 wide at x=10 with a 20-wide icon puts the icon
	 * at 50+10-10 = 50.
	 */
	public void setPosition(float x, float y) {
		if (isText) {
			tb_Text.setPosition(x, y);
		} else {
			sBackground.setPosition(x, y);
			sBackgroundHint.setPosition(
					sBackground.getWidth() / 2 + x
							- sBackgroundHint.getWidth() / 2, sBackground
							.getHeight() / 2 + y - sBackgroundHint.getHeight()
							/ 2);
			
			sIcon.setPosition(sBackground.getWidth() / 2 + x
					- sIcon.getWidth() / 2, sBackground
					.getHeight() / 2 + y - sIcon.getHeight()
					/ 2);
		}
	}

	public void setOrigin(float originX, float originY) {
		if (isText) {
			tb_Text.setOrigin(originX, originY);
		} else {
			sBackground.setOrigin(originX, originY);
			sBackgroundHint.setOrigin(originX, originY);
			sIcon.setOrigin(originX, originY);
		}
	}

	public void setOriginCenter() {
		if (isText) {
			tb_Text.setOrigin(tb_Text.getWidth() / 2, tb_Text.getHeight() / 2);
		} else {
			sBackground.setOriginCenter();
			sBackgroundHint.setOriginCenter();
			sIcon.setOriginCenter();
		}
	}

	/**
	 * Also records the value as the scale a pulse returns to when it ends or is stopped.
	 */
	public void setScale(float scaleXY) {
		mScaleDefault = scaleXY;
		if (isText) {
			tb_Text.setScale(scaleXY);
		} else {
			sBackground.setScale(scaleXY);
			sBackgroundHint.setScale(scaleXY);
			sIcon.setScale(scaleXY);
		}
	}

	public void setRotation(float degrees) {
		if (isText) {
			tb_Text.setRotation(degrees);
		} else {
			sBackground.setRotation(degrees);
			sBackgroundHint.setRotation(degrees);
			sIcon.setRotation(degrees);
		}
	}

	public void Draw(Batch batch) {
		if (_isVisible) {
			if (isScale) {

				// A positive timeScale limits the pulse. Its clock starts on the first Draw after
				// the timed start, not at the start call.
				if (timeScale > 0) {
					if (timeScale_Start == 0)
						timeScale_Start = TimeUtils.millis();

					if (TimeUtils.millis() - timeScale_Start > timeScale) {
						isScale = false;
						timeScale = 0;
						timeScale_Start = 0;

						sBackground.setScale(mScaleDefault);
						sBackgroundHint.setScale(mScaleDefault);
						sIcon.setScale(mScaleDefault);

					} else {

						// The bounds are checked before each step, so s can pass a bound by one
						// 0.005 step before it turns. s also keeps its value between pulses.
						if (s < minScale) {
							AddOrSubScale = 1f;
						}
						if (s > maxScale) {
							AddOrSubScale = -1f;
						}

						s += AddOrSubScale * 0.005f;

						sBackground.setScale(s);
						sBackgroundHint.setScale(s);
						sIcon.setScale(s);
					}
				} else {
					if (s < minScale) {
						AddOrSubScale = 1f;
					}
					if (s > maxScale) {
						AddOrSubScale = -1f;
					}

					s += AddOrSubScale * 0.005f;

					sBackground.setScale(s);
					sBackgroundHint.setScale(s);
					sIcon.setScale(s);

				}
			}

			// Only one of the two backgrounds is drawn, then the icon on top.
			if (!isShowBackgroundHint) {
				sBackground.draw(batch);
			} else {
				sBackgroundHint.draw(batch);
			}
			sIcon.draw(batch);
		}
	}

	public void setVisible(Boolean isVisible) {
		_isVisible = isVisible;
		if (isText) {
			tb_Text.setVisible(isVisible);
		}
	}

	public void showBackgroundHint(Boolean isShowBackgroundHint) {
		this.isShowBackgroundHint = isShowBackgroundHint;
	}

	/**
	 * Leaves timeScale as it is, so after a stop or a finished timed pulse this pulse runs until
	 * stopTranformScale.
	 */
	public void startTranformScale(float minScale, float maxScale) {
		this.minScale = minScale;
		this.maxScale = maxScale;
		isScale = true;
	}

	public void startTranformScale(float minScale, float maxScale, long time) {
		this.minScale = minScale;
		this.maxScale = maxScale;
		isScale = true;
		timeScale = time;
	}

	public void stopTranformScale() {
		setScale(mScaleDefault);
		isScale = false;
		timeScale = 0;
		timeScale_Start = 0;
	}
}
