/*
 * Hosts the game view, sends it touch-down positions and stops or starts it as the activity pauses
 * and resumes. The card deck type and player name live in shared preferences. Every change from
 * the menu writes the new value, then runs Stop, updatePreferences, Initialization and Start on
 * the view, so the game restarts with the fields just reread. The rules text is read from an asset
 * and handed to TextActivity as the "testo" extra.
 */
package it.selrolia.scopa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ScopaActivity extends Activity {

	private ScopaGame view;

	/**
	 * One preferences file for every read and write here, under the keys "card_deck_type" and
	 * "player_name".
	 */
	private static String PREFS_NAME = "preferences";
	/**
	 * Index into the tipi_carte string array; 0 when nothing has been saved yet.
	 */
	private int cardDeckType;
	private String playerName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the window title cannot be removed once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		FrameLayout fl = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.main, null);
		setContentView(fl);
		// Only resolvable after setContentView, since the view with id scopa comes from the
		// inflated main layout.
		view = findViewById(R.id.scopa);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		// Loads cardDeckType and playerName first, because Initialization reads both fields.
		updatePreferences();
		view.Initialization(cardDeckType,playerName);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the initial press goes to the game; moves and releases are still consumed by
		// returning true.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.onTouchDown(event.getX(), event.getY());
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with Start in onResume, so the view runs only while the activity is in the
		// foreground.
		view.Stop();
	}

	@Override
	public void onResume() {
		super.onResume();
		view.Start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	protected void changeCardDeck() {
		CharSequence[] tipiCarte = getResources().getStringArray(R.array.tipi_carte);

		AlertDialog.Builder b = new AlertDialog.Builder(this);
		// The current deck type preselects its row, and the tapped row index becomes the stored
		// value, e.g. tapping the second entry saves 1.
		b.setSingleChoiceItems(tipiCarte, cardDeckType, new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("card_deck_type", which);
				// commit writes synchronously, so updatePreferences below reads the new value.
				editor.commit();
				view.Stop();
				updatePreferences();
				view.Initialization(cardDeckType, playerName);
				view.Start();
			}
		}).setNegativeButton(R.string.chiudi, null)
		.setTitle(getResources().getString(R.string.menu_scegli_tipo_carte));
		
		b.create().show();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_restart:
			view.Stop();
			view.Initialization(cardDeckType, playerName);
			view.Start();
			break;
		case R.id.menu_regole:
			Intent i = new Intent(this, TextActivity.class);
			InputStream is = null;
			BufferedReader br = null;
			String row = null;
			try {
				is = this.getAssets().open(getResources().getString(R.string.regole_file_name));
				br = new BufferedReader(new InputStreamReader(is));
				StringBuffer sb = new StringBuffer();
				// readLine drops line terminators, so the rows are joined with no separator
				// between them.
				while ((row = br.readLine()) != null) {
					sb.append(row);
				}
				br.close();
				i.putExtra("testo", sb.toString());
				startActivity(i);
			} catch (Exception ex) {
				// Any failure while opening or reading the asset ends in this toast, and
				// TextActivity is not started.
				ex.printStackTrace();
				Toast.makeText(this, "Cannot show rules", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.menu_opzioni:
			// The deck choice restarts the game, so the user confirms first; only Yes opens
			// changeCardDeck.
			AlertDialog.Builder b = new AlertDialog.Builder(this)
			.setTitle(R.string.menu_scegli_tipo_carte)
			.setMessage(R.string.restart_game).setIcon(R.drawable.icon).setNegativeButton(R.string.no,
								null).setPositiveButton(R.string.si,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										changeCardDeck();
									}
				});
			AlertDialog ad = b.create();
			ad.show();
			break;
		case R.id.menu_nome_giocatore:
			AlertDialog.Builder b2 = new AlertDialog.Builder(this)
			.setTitle(R.string.menu_imposta_nome_giocatore)
			.setMessage(R.string.restart_game).setIcon(R.drawable.icon).setNegativeButton(R.string.no,
								null).setPositiveButton(R.string.si,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										changePlayerName();
									}
				});
			AlertDialog ad2 = b2.create();
			ad2.show();
			break;
		default:
			break;
		}
		return true;
	}
	
	
	protected void changePlayerName() {
		final EditText input = new EditText(this);
		input.setText(playerName);
		InputFilter[] FilterArray = new InputFilter[1];
		// Caps the typed name at 10 characters.
		FilterArray[0] = new InputFilter.LengthFilter(10);
		input.setFilters(FilterArray);
		
		new AlertDialog.Builder(this)
		    .setTitle(R.string.menu_imposta_nome_giocatore)
		    .setView(input)
		    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) {
		        	dialog.dismiss();
		        	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		        	SharedPreferences.Editor editor = settings.edit();
		        	// An empty field is saved as an empty string; the default name only applies
		        	// while the key is absent.
		        	editor.putString("player_name", input.getText().toString());
					editor.commit();
					view.Stop();
					updatePreferences();
					view.Initialization(cardDeckType, playerName);
					view.Start();						
				}
		    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) {
		            // Canceled.
		        }
		    }).show(); 

	}


	protected void updatePreferences() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		cardDeckType = settings.getInt("card_deck_type", Card.CARD_DECK_PIACENTINE);
		// The resource default is used only while "player_name" has never been written.
		playerName = settings.getString("player_name", getResources().getString(R.string.nome_giocatore_default));
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks for confirmation; returning true consumes the key so the default handler does
		// not close the activity.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
				    .setIcon(R.drawable.icon)
				    .setTitle("Scopa!")
				    .setMessage(R.string.sicuro_di_uscire)
				    .setPositiveButton(R.string.si, new DialogInterface.OnClickListener()
				    {
				         public void onClick(DialogInterface dialog, int which) {
				             finish();    
				         }
				     })
				     .setNegativeButton(R.string.no, null).create().show();
			// The activity finishes only from the Yes handler above.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


}
