/*
 * Extends the scene2d TextButton with a public position index, a default scale value and the same
 * wrong-touch blink as the node actor. The three constructors only pass their arguments on to
 * TextButton.
 */
package ralvavio.game.utils;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveAction;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class MyTextButton extends TextButton {
    /**
     * Stays -1 until a caller assigns a position.
     */
    public int mPosition = -1;
    public float mDefaultScale = 1.0f;

    public MyTextButton(String text, Skin skin) {
        super(text, skin);
    }

    public MyTextButton(String text, Skin skin, String styleName) {
        super(text, skin, styleName);
    }

    public MyTextButton(String text, TextButtonStyle style) {
        super(text, style);
    }
    /**
     * Hides the button at once, shows it after 0.1 s, hides it after another 0.1 s and shows it
     * again after a third, leaving it visible; the steps run only as the button's actions are
     * acted.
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
