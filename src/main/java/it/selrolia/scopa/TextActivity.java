/*
 * Shows the text handed in as the "testo" extra, as HTML, in a scrolling view.
 */
package it.selrolia.scopa;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class TextActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textactivity);
		TextView text = findViewById(R.id.textView1);
		text.setText(Html.fromHtml(getIntent().getStringExtra("testo")));
	}

}
