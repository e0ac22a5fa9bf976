/*
 * Base for objects painted on a canvas: a visibility flag that starts true, the view given at
 * construction, and an abstract Draw.
 */
package it.selrolia.gamebase.commons;

import android.graphics.Canvas;
import android.view.View;

public abstract class DrawableObject {

	protected boolean visible;

	protected View syncView;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean value) {
		this.visible = value;
	}

	public DrawableObject(View sv) {
		this.syncView = sv;
		this.visible = true;
	}

	public abstract void Draw(Canvas canvas);

}
