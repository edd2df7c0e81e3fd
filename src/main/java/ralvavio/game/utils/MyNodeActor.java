/*
 * Draws a scene2d actor that is either a line of text in a bitmap font or a tile made of a
 * background region with a colored icon centered on it, depending on which constructor builds it.
 * Two draw modes choose which background and which icon draw paints each frame. Setters change the
 * modes directly, while F_Selected swaps in the highlighted look and later puts the saved modes
 * back. The actor also carries an int position and a character code for callers, and can blink
 * itself to signal a wrong touch.
 */
package ralvavio.game.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveAction;
import com.badlogic.gdx.utils.Align;

public class MyNodeActor extends Actor {

    Boolean isHint = false;
    /**
     * These defaults apply to the texture constructor, which leaves them as they are; the text
     * constructor sets both modes to None.
     */
    BackgroundDraw mBackgroundDraw = BackgroundDraw.Normal;
    IconDraw mIconDraw = IconDraw.Yellow;
    /**
     * These are stored for callers only; draw and the rest of this class never read them.
     */
    int mPosition = 0, mCharAcciCode = 0;
    public float mDefaultScale = 1.0f;
    Boolean isChecked = false;
    String mText;
    BitmapFont mBitmapFont;
    /**
     * These stay null for actors built with the text constructor; draw skips any mode whose region
     * is null.
     */
    TextureRegion tr_background, tr_backgroundhint, tr_icon_red, tr_icon_yellow, tr_icon_white;

    public MyNodeActor(BitmapFont mFont, String text) {

        mText = text;
        mBitmapFont = mFont;
        // This changes the font itself: every glyph in this text gets the widest advance among
        // them, so the layout measured below reflects that spacing.
        mBitmapFont.setFixedWidthGlyphs(mText);
        GlyphLayout layout = new GlyphLayout(mFont, mText);
        // The size comes from the text's layout in the font at its current scale; the position
        // stays where it was, (0,0) for a new actor.
        setBounds(getX(), getY(), layout.width, layout.height);
        // A text-only actor draws no background and no icon.
        mBackgroundDraw = BackgroundDraw.None;
        mIconDraw = IconDraw.None;
    }

    public MyNodeActor(TextureRegion background, TextureRegion backgroundhint, TextureRegion icon_red,
                       TextureRegion icon_yellow, TextureRegion icon_white) {
        tr_background = background;
        tr_backgroundhint = backgroundhint;
        tr_icon_red = icon_red;
        tr_icon_yellow = icon_yellow;
        tr_icon_white = icon_white;
        // The actor's size is the background region's pixel size, and the draw modes keep their
        // field defaults, Normal and Yellow.
        setBounds(getX(), getY(), background.getRegionWidth(), background.getRegionHeight());
    }

    public enum BackgroundDraw {
        None, Normal, Hint
    }
    public enum IconDraw {
        None, Red, Yellow, White
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (mBackgroundDraw == BackgroundDraw.Normal && tr_background != null) {
            // The origin passed is half the region size using int division (a 75-pixel-wide region
            // gives 37), so scale and rotation turn the region about its own center rather than
            // the actor's origin.
            batch.draw(tr_background, getX(), getY(),
                    tr_background.getRegionWidth() / 2, tr_background.getRegionHeight() / 2,
                    tr_background.getRegionWidth(), tr_background.getRegionHeight(),
                    getScaleX(), getScaleY(), getRotation());
        }

        if (mBackgroundDraw == BackgroundDraw.Hint && tr_backgroundhint != null) {
            batch.draw(tr_backgroundhint, getX(), getY(),
                    tr_backgroundhint.getRegionWidth() / 2, tr_backgroundhint.getRegionHeight() / 2,
                    tr_backgroundhint.getRegionWidth(), tr_backgroundhint.getRegionHeight(),
                    getScaleX(), getScaleY(), getRotation());
        }

        if (mIconDraw == IconDraw.Yellow && tr_icon_yellow != null) {
            // Icons are centered on the actor's center: for an actor at (100,200) sized 80x60 and
            // a 20x20 icon, the icon is drawn at (100+40-10, 200+30-10) = (130,220).
            batch.draw(tr_icon_yellow, getX(Align.center) - tr_icon_yellow.getRegionWidth() / 2,
                    getY(Align.center) - tr_icon_yellow.getRegionHeight() / 2,
                    tr_icon_yellow.getRegionWidth() / 2, tr_icon_yellow.getRegionHeight() / 2,
                    tr_icon_yellow.getRegionWidth(), tr_icon_yellow.getRegionHeight(),
                    getScaleX(), getScaleY(), getRotation());
        }

        if (mIconDraw == IconDraw.Red && tr_icon_red != null) {
            batch.draw(tr_icon_red, getX(Align.center) - tr_icon_red.getRegionWidth() / 2,
                    getY(Align.center) - tr_icon_red.getRegionHeight() / 2,
                    tr_icon_red.getRegionWidth() / 2, tr_icon_red.getRegionHeight() / 2,
                    tr_icon_red.getRegionWidth(), tr_icon_red.getRegionHeight(),
                    getScaleX(), getScaleY(), getRotation());
        }

        if (mIconDraw == IconDraw.White && tr_icon_white != null) {
            batch.draw(tr_icon_white, getX(Align.center) - tr_icon_white.getRegionWidth() / 2,
                    getY(Align.center) - tr_icon_white.getRegionHeight() / 2,
                    tr_icon_white.getRegionWidth() / 2, tr_icon_white.getRegionHeight() / 2,
                    tr_icon_white.getRegionWidth(), tr_icon_white.getRegionHeight(),
                    getScaleX(), getScaleY(), getRotation());
        }
        if (mBitmapFont != null && mText != null && !mText.equals("")) {
            // The scale is stored on the font's data, so it is set from this actor's scale on
            // every draw, just before the text is drawn.
            mBitmapFont.getData().setScale(getScaleX(), getScaleY());
            mBitmapFont.draw(batch, mText, getX(), getY());
        }
    }

    /**
     * These are written by F_Selected(true) and read back by F_Selected(false). They stay null
     * until the first true call, which is what the false branch checks.
     */
    Color temp_color;
    BackgroundDraw temp_backgrounddraw;
    IconDraw temp_icondraw;

    /**
     * true saves the font color and draw modes, then shows the Hint background with the White
     * icon; false restores them. The saved values are written only on true, so false restores what
     * the last true call saved, and changes nothing before the first true call.
     */
    public void F_Selected(Boolean nChanged) {
        isChecked = nChanged;
        if (isChecked) {

            if (mBitmapFont != null) {
                // copy, since the font's own color object is changed by setColor
                temp_color = new Color(mBitmapFont.getColor());
                mBitmapFont.setColor(Color.BLACK);
            }
            // A second true call in a row saves Hint and White here, so a later false call keeps
            // the highlighted look.
            temp_backgrounddraw = mBackgroundDraw;
            temp_icondraw = mIconDraw;
            mBackgroundDraw = BackgroundDraw.Hint;
            mIconDraw = IconDraw.White;

        } else if (temp_backgrounddraw != null) {
            if (mBitmapFont != null) {
                // temp_color is set only when the font was present on the true call.
                mBitmapFont.setColor(temp_color);
            }
            mBackgroundDraw = temp_backgrounddraw;
            mIconDraw = temp_icondraw;
        }

    }

    public Boolean isSelected() {
        return isChecked;
    }

    /**
     * This overloads Actor's setPosition by argument type; it only stores an index and does not
     * move the actor.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setCharCode(int charCode) {
        mCharAcciCode = charCode;
    }

    public int getCharCode() {
        return mCharAcciCode;
    }

    public void setBackgroundDraw(BackgroundDraw backgroundDraw) {
        mBackgroundDraw = backgroundDraw;
    }

    public void setIconDraw(IconDraw iconDraw) {
        mIconDraw = iconDraw;
    }

    public BackgroundDraw getBackgroundDraw() {
        return mBackgroundDraw;
    }

    public IconDraw getIconDraw() {
        return mIconDraw;
    }

    /**
     * Sets the Actor origin to the middle of the current size; draw itself uses each region's own
     * center as its origin instead.
     */
    public void setOriginCenter() {
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        // Bounds are not recomputed, so width and height keep the size measured in the
        // constructor.
        mText = text;
    }


    /**
     * Blinks the actor: hidden at once, then shown, hidden and shown again with 0.1 s between
     * steps, so it ends visible about 0.3 s later. The steps run as the actor's actions, so the
     * blink plays only while the actor is being acted on a stage.
     */
    public void F_StartAnimateTouchWrong() {
        this.addAction(
                Actions.sequence(Actions.run(new Runnable() {

                              @Override
                              public void run() {
                                  setVisible(false);
                              }
                          }
                        ),
                        Actions.delay(0.1f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setVisible(true);
                            }
                        })), Actions.delay(0.1f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setVisible(false);
                            }
                        })), Actions.delay(0.1f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setVisible(true);
                            }
                        }))

                        , new RemoveAction()));
    }
}
