/*
 * Runs a two-player scopa match between a human and the CPU inside a custom view, drawing every
 * screen from a single gameState field. A timer thread triggers a redraw every 50 ms, and onDraw
 * picks the screen for the current state. Touches arrive through onTouchDown and move the state
 * from Splash to Game to EndMatch to Score and, once someone reaches 11 points with the lead, to a
 * win screen. Within a hand, play advances through timed steps posted on the steps handler: a card
 * animates, its capture is settled later, then the turn passes and either a new deal starts or the
 * CPU moves. onLayout must run first, since it builds the paints and starts Initialization, which
 * creates the deck, table, players and bitmaps that the other methods read.
 */
package it.selrolia.scopa;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import it.selrolia.gamebase.commons.AnimListener;
import it.selrolia.gamebase.commons.AnimatedObject;
import it.selrolia.gamebase.commons.AnimatedSprite;
import it.selrolia.gamebase.commons.Animation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ScopaGame extends LinearLayout implements IScopaGame {
	private int mHeight;
	private int mWidth;
	/**
	 * Drawn in list order by drawGame, so the table sits under both hands and the scopa sprite is
	 * drawn last, on top.
	 */
	private LinkedList<AnimatedObject> ObjectsToDraw;
	private Mazzo mazzo;
	private HumanPlayer humanPlayer;
	private CPUPlayer cpuPlayer;
	private Paint bigTextPaint;
	private Timer mTimer;
	private Bitmap bg;
	private Bitmap playerWinBitmap;
	private Paint textPaint;
	private Bitmap splash;
	private Bitmap endMatchBitmap;
	private GameTable table;
	private Bitmap cpuWinBitmap;
	private Bitmap check;
	private Bitmap loadingBitmap;
	private GameState gameState;
	/**
	 * True while it is the human's move. drawGame uses it to place the turn indicator, and
	 * onTouchDown ignores hand and table touches while it is false.
	 */
	private boolean turnoGiocatore;
	private Bitmap indicatoreTurno;
	/**
	 * StartGame sets it to the opposite of who moves first, so it is true when the CPU opens the
	 * hand. It is read through getGiocatoreDaLeCarte.
	 */
	private boolean giocatoreDaLeCarte;
	private AnimatedSprite scopa;
	/**
	 * Input lock for the human's move. It is cleared while a played card is being resolved and set
	 * again by setTurnoGiocatore, so a second touch cannot play another card mid-animation.
	 */
	private boolean utentePuoSelezionareLeCarte;
	private int CardDeckType;
	private String PlayerName;
	/**
	 * Pixel height of one text row, taken from the row_height dimension. Every score screen places
	 * its lines in multiples of it.
	 */
	private int RowHeight;
	// The game's own delayed steps, dropped when Initialization starts a new game.
	private final Handler steps = new Handler(Looper.getMainLooper());

	public ScopaGame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		switch (gameState) {
		case Loading:
			drawLoading(canvas);
			break;
		case Splash:
			drawSplash(canvas);
			break;
		case Game:
			drawGame(canvas);
			break;
		case EndMatch:
			drawEndMatch(canvas);
			break;
		case Score:
			drawScore(canvas);
			break;
		case vintoPlayer:
			drawVittoria(canvas);
			break;
		case vintoCPU:
			drawVittoria(canvas);
			break;
		default:
			break;
		}
	}

	/**
	 * Every turn change also reopens input, so onTouchDown only has to clear the lock on its
	 * normal path, never restore it. While the turn is the CPU's, the turn check keeps touches out
	 * instead.
	 */
	private void setTurnoGiocatore(boolean value) {
		this.turnoGiocatore = value;
		utentePuoSelezionareLeCarte = true;
	}

	private void drawLoading(Canvas canvas) {
		canvas.drawBitmap(loadingBitmap, 0, 0, textPaint);

	}

	/**
	 * Shared by both win states. The state picks which banner and headline are shown, then both
	 * totals and the continue prompt follow in fixed rows below the middle of the screen.
	 */
	private void drawVittoria(Canvas canvas) {
		canvas.drawBitmap(endMatchBitmap, 0, 0, textPaint);
		if (gameState == GameState.vintoPlayer) {
			canvas.drawBitmap(playerWinBitmap,
					(mWidth / 2) - (playerWinBitmap.getWidth() / 2),
					mHeight / 10, textPaint);
			drawAlignedText(canvas,
					this.getSyncView().getResources().getString(R.string.hai_vinto),
					(mHeight / 2) + RowHeight, bigTextPaint);
		} else {
			canvas.drawBitmap(cpuWinBitmap, (mWidth / 2)
					- (cpuWinBitmap.getWidth() / 2), mHeight / 10, textPaint);
			drawAlignedText(canvas,
					this.getSyncView().getResources().getString(R.string.hai_perso),
					(mHeight / 2) + RowHeight, bigTextPaint);
		}
		drawAlignedText(
				canvas,
				String.format("%s %d", this.PlayerName,
						humanPlayer.getPunteggio()),
				(mHeight / 2) + (RowHeight * 3), bigTextPaint);
		drawAlignedText(canvas,
				String.format("%s %d", "CPU", cpuPlayer.getPunteggio()),
				(mHeight / 2) + (RowHeight * 4), bigTextPaint);
		drawAlignedText(canvas,
				getResources().getString(R.string.tocca_il_display), mHeight
						- (RowHeight * 3), textPaint);
		drawAlignedText(canvas,
				getResources().getString(R.string.per_continuare), mHeight
						- (RowHeight * 2), textPaint);

	}

	/**
	 * Between-hands totals in two columns, the CPU column six rows to the right of the human one.
	 * Each running total is drawn two rows below its name in the big paint.
	 */
	private void drawScore(Canvas canvas) {
		int sidemargin = this.RowHeight;
		Point p = new Point(sidemargin, this.RowHeight * 2);
		canvas.drawBitmap(endMatchBitmap, 0, 0, textPaint);
		drawAlignedText(canvas,
				this.getSyncView().getResources().getString(R.string.punteggio), p.y
						+ this.RowHeight, bigTextPaint);
		canvas.drawText(PlayerName, p.x, p.y + (this.RowHeight * 4), textPaint);
		canvas.drawText("CPU", p.x + (this.RowHeight * 6), p.y
				+ (this.RowHeight * 4), textPaint);
		canvas.drawText(String.valueOf(humanPlayer.getPunteggio()), p.x, p.y
				+ (this.RowHeight * 6), bigTextPaint);
		canvas.drawText(String.valueOf(cpuPlayer.getPunteggio()), p.x
				+ (this.RowHeight * 6), p.y + (this.RowHeight * 6), bigTextPaint);
		drawAlignedText(canvas,
				getResources().getString(R.string.tocca_il_display), mHeight
						- (this.RowHeight * 3), textPaint);
		drawAlignedText(canvas,
				getResources().getString(R.string.per_continuare), mHeight
						- (this.RowHeight * 2), textPaint);
	}

	/**
	 * Centers text horizontally on the canvas: for a 480-pixel canvas and text measuring 100
	 * pixels, x = 240 - 50 = 190. The y value is the baseline, as with Canvas.drawText.
	 */
	private void drawAlignedText(Canvas canvas, String text, int y, Paint paint) {
		float textWidth = paint.measureText(text);
		int x = (int) (canvas.getWidth() / 2.0F - textWidth / 2.0F);
		canvas.drawText(text, x, y, paint);
	}

	/**
	 * Prints one player's hand breakdown in six rows, each one RowHeight lower: name, cards, coins
	 * (Denari), settebello, primiera and scope. The RowHeight parameter hides the field of the
	 * same name. A check bitmap is drawn left of a row only where this player strictly beats the
	 * other, so a tie shows no mark on either side, and scope never get one.
	 */
	private void printPunteggio(Canvas canvas, int x, int y,
			PlayerCards player, PlayerCards otherPlayer, String playerName,
			int RowHeight) {
		textPaint.setFakeBoldText(true);
		canvas.drawText(playerName, x, y, textPaint);
		textPaint.setFakeBoldText(false);
		// Indents the category rows by one row height under the name, leaving room for the check
		// mark, which sits two check widths further left.
		x += RowHeight;
		if (player.punteggioPartita.Carte > otherPlayer.punteggioPartita.Carte) {
			canvas.drawBitmap(check, x - (check.getWidth() *2), y + RowHeight
					- check.getHeight(), textPaint);
		}
		canvas.drawText("Carte: " + String.valueOf(player.punteggioPartita.Carte),
				x, y + RowHeight, textPaint);
		if (player.punteggioPartita.Denari > otherPlayer.punteggioPartita.Denari) {
			canvas.drawBitmap(check, x - (check.getWidth() *2), (RowHeight * 2) + y
					- check.getHeight(), textPaint);
		}
		canvas.drawText(
				"Denari: " + String.valueOf(player.punteggioPartita.Denari), x,
				(RowHeight * 2) + y, textPaint);
		if (player.punteggioPartita.Settebello) {
			canvas.drawBitmap(check, x - (check.getWidth() *2), (RowHeight * 3) + y
					- check.getHeight(), textPaint);
		}
		canvas.drawText(
				"Settebello: "
						+ (player.punteggioPartita.Settebello ? this
								.getResources().getString(R.string.si) : this
								.getResources().getString(R.string.no)), x,
				(RowHeight * 3) + y, textPaint);
		if (player.punteggioPartita.Primiera > otherPlayer.punteggioPartita.Primiera) {
			canvas.drawBitmap(check, x - (check.getWidth() *2), (RowHeight * 4) + y
					- check.getHeight(), textPaint);
		}
		canvas.drawText(
				"Primiera: " + String.valueOf(player.punteggioPartita.Primiera),
				x, (RowHeight * 4) + y, textPaint);

		canvas.drawText(
				"Scope: " + String.valueOf(player.punteggioPartita.Scope), x,
				(RowHeight * 5) + y, textPaint);

	}

	/**
	 * Both breakdowns share the left margin. The CPU block starts six rows below the human one,
	 * matching the six rows printPunteggio uses.
	 */
	private void drawEndMatch(Canvas canvas) {
		int sidemargin = this.RowHeight;
		Point p = new Point(sidemargin, sidemargin * 2);
		canvas.drawBitmap(endMatchBitmap, 0, 0, textPaint);
		drawAlignedText(canvas,
				this.getSyncView().getResources().getString(R.string.punteggio_partita),
				p.y + (RowHeight / 2), textPaint);

		printPunteggio(canvas, p.x, p.y + (RowHeight * 2), humanPlayer,
				cpuPlayer, PlayerName, RowHeight);
		printPunteggio(canvas, p.x, p.y + (RowHeight * 8), cpuPlayer,
				humanPlayer, "CPU", RowHeight);
	}

	/**
	 * Draws the visible objects, then points the hand indicator at whoever is to move. The
	 * indicator sits 10 pixels left of that player's hand, its top offset downward by its own
	 * height plus 2.
	 */
	private void drawGame(Canvas canvas) {
		for (AnimatedObject ao : ObjectsToDraw) {
			if (ao.isVisible()) {
				ao.Draw(canvas);
			}
		}
		PlayerCards p = null;
		if (turnoGiocatore) {
			p = humanPlayer;
		} else {
			p = cpuPlayer;
		}
		canvas.drawBitmap(indicatoreTurno,
				(p.getX() - indicatoreTurno.getWidth() - 10),
				p.getY() + indicatoreTurno.getHeight() + 2, textPaint);
	}

	private void drawSplash(Canvas canvas) {
		canvas.drawBitmap(splash, 0, 0, textPaint);
		drawAlignedText(canvas,
				getResources().getString(R.string.tocca_per_iniziare), mHeight
						- RowHeight, textPaint);
	}

	/**
	 * Every layout pass that changes the view's bounds restarts the whole setup: state goes to
	 * Loading, a new timer is started and the assets load again on a background thread. A pass
	 * with the same bounds (a dialog opening over the game, say) keeps the hand in play. The old
	 * game's pending steps are dropped first, and loaders run one after the other.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!changed) {
			return;
		}
		mWidth = getWidth();
		mHeight = getHeight();
		RowHeight = getResources().getDimensionPixelSize(R.dimen.row_height);
		steps.removeCallbacksAndMessages(null);
		changeState(GameState.Loading);
		Start();
		PreInizialization();
		Thread loader = new Thread(new Runnable() {

			@Override
			public void run() {
				Initialization(CardDeckType, PlayerName);
			}
		});
		loader.start();
	}

	/**
	 * Builds only what the Loading screen needs (the two paints and the loading bitmap) on the UI
	 * thread, so onDraw can show that screen while Initialization runs in the background.
	 */
	private void PreInizialization() {
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(getResources().getDimension(R.dimen.text_small));

		bigTextPaint = new Paint();
		bigTextPaint.setAntiAlias(true);
		bigTextPaint.setColor(Color.RED);
		bigTextPaint.setTextSize(getResources().getDimension(R.dimen.text_big));
		loadingBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.loading);
	}

	/**
	 * Builds a fresh game from the measured mWidth and mHeight, so it relies on onLayout having
	 * set them; pending steps from the previous game are dropped first. It ends on the Splash
	 * screen with turnoGiocatore false, so the first StartGame gives the opening move to the
	 * human.
	 */
	public synchronized void Initialization(int cardDeckType, String playerName) {
		steps.removeCallbacksAndMessages(null);
		CardDeckType = cardDeckType;
		PlayerName = playerName;

		mazzo = new Mazzo(getSyncView(), getResources(), CardDeckType);
		bg = BitmapFactory.decodeResource(getResources(), R.drawable.table01);
		playerWinBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.player_win);
		cpuWinBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.cpu_win);
		indicatoreTurno = BitmapFactory.decodeResource(getResources(),
				R.drawable.hand_finger);
		scopa = new AnimatedSprite(this, BitmapFactory.decodeResource(
				getResources(), R.drawable.scopa));
		scopa.setVisible(false);
		// Centers the scopa sprite: in a 480x800 view, a 200x100 sprite lands at (140, 350).
		scopa.setX((int) (mWidth / 2.0 - scopa.getWidth() / 2.0));
		scopa.setY((int) (mHeight / 2.0 - scopa.getHeight() / 2.0));

		// The table's slot grid starts 5 pixels from the left edge, its top one card height plus 2
		// pixels above the vertical middle.
		table = new GameTable(getSyncView(), bg, new TableSlots(new Point(
				5, (mHeight / 2) - mazzo.cardHeight() - 2), 6, 10,
				mazzo.cardHeight(), mazzo.cardWidth()));
		check = BitmapFactory.decodeResource(getResources(), R.drawable.check);
		loadSplash();
		endMatchBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.score);

		humanPlayer = new HumanPlayer(this);
		humanPlayer.setX(getResources().getDimensionPixelSize(
				R.dimen.players_left));
		// The human hand sits at the bottom, one card height plus 20 pixels above the edge, and
		// the CPU hand at the top, 12 pixels down.
		humanPlayer.setY(mHeight - mazzo.cardHeight() - 20);
		cpuPlayer = new CPUPlayer(this);
		cpuPlayer.setX(getResources().getDimensionPixelSize(
				R.dimen.players_left));
		cpuPlayer.setY(12);

		ObjectsToDraw = new LinkedList<AnimatedObject>();
		ObjectsToDraw.add(table);
		ObjectsToDraw.add(humanPlayer);
		ObjectsToDraw.add(cpuPlayer);
		ObjectsToDraw.add(scopa);

		setTurnoGiocatore(false);
		changeState(GameState.Splash);
	}

	private void loadSplash() {
		splash = BitmapFactory.decodeResource(getResources(), R.drawable.splash);
	}

	/**
	 * Redraws about 20 times a second (every 50 ms) from the timer thread, which is why
	 * postInvalidate is used and not invalidate. A timer still running (onResume and the layout
	 * pass both start one) is cancelled first, so that Stop leaves none redrawing.
	 */
	public void Start() {
		if (this.mTimer != null) {
			this.mTimer.cancel();
		}
		this.mTimer = new Timer();
		this.mTimer.schedule(new UpdateTask(), 0, 50);
	}

	public void Stop() {
		this.mTimer.cancel();
		this.mTimer = null;
	}

	class UpdateTask extends TimerTask {
		@Override
		public void run() {
			updatePhisics();
			postInvalidate();
		}
	}

	public void updatePhisics() {

	}

	/**
	 * Dispatches a touch by state. Outside the Game screen any touch just advances the state; on
	 * the win screens the running totals are cleared first, so a new match starts from zero.
	 */
	public void onTouchDown(float x, float y) {
		switch (gameState) {
		case Splash:
			changeState(GameState.Game);
			break;
		case Game:
			if (isTurnoGiocatore()) {
				// A touch on a table card toggles its selection; a touch anywhere else is tried
				// against the human's hand.
				Card cs = table.getCardAt(x, y);
				if (cs != null) {
					if (this.utentePuoSelezionareLeCarte){
						cs.setSelected(!cs.isSelected());
					}
				} else {
					if (utentePuoSelezionareLeCarte) {
						final Card cartaDaGiocare = humanPlayer
								.getCardAt(x, y);
						if (cartaDaGiocare != null) {
							// Locked before any check, so the touch is either played through the
							// delayed steps below or reopened explicitly on each early return.
							utentePuoSelezionareLeCarte = false;
							// The move goes ahead only if canTakeAllSelectedCards accepts the
							// current selection for this card; otherwise input is reopened and
							// nothing moves.
							if (table.canTakeAllSelectedCards(cartaDaGiocare)) {

								final List<Card> carteDaPrendere = new ArrayList<Card>();
								// With cards selected, exactly those are taken. With none
								// selected, getGiocataSingola picks the capture; a null result
								// means the human must choose, so the dialog is shown and the card
								// stays in hand.
								if (table.getSelectedCards().size() > 0) {
									carteDaPrendere.addAll(table
											.getSelectedCards());
								} else {
									PrevisioneGiocata giocata = humanPlayer
											.getGiocataSingola(table,
													cartaDaGiocare);
									if (giocata == null) {
										// nessuna presa univoca: l'utente
										// deve selezionare le carte da prendere
										utentePuoSelezionareLeCarte = true;
                                        showPiuPresePossibili();
										return;
									}
									carteDaPrendere.addAll(giocata.CartePrese);
								}

								// The card leaves the hand and joins the table before it animates,
								// so the scopa test below already sees the human hand without it.
								table.add(humanPlayer
										.Extract(cartaDaGiocare));
								Point p;
								// A capturing card flies to the screen center to meet its
								// captures. A card that takes nothing goes to the table's first
								// free slot and stays there.
								if (carteDaPrendere.size() > 0) {
									p = new Point(mWidth
											/ 2
											- cartaDaGiocare.getWidth() / 2,
											mHeight
													/ 2
													- cartaDaGiocare
															.getHeight()
													/ 2);
								} else {
									p = table
											.getFirstFreeSlot(cartaDaGiocare);
								}
								// The move takes 400 ms, and the capture is settled 700 ms after
								// it ends so the player can see the card beside what it takes.
								cartaDaGiocare.moveTo(p.x, p.y, 400,
										new AnimListener() {
											@Override
											public void onEnd(
													Animation animation) {
												Runnable action = new Runnable() {
													@Override
													public void run() {
														// The played card joins its captures and all go to
														// the human. An empty table then counts as a scopa
														// if the deck still has cards or either hand does,
														// so the last play of the match never scores one.
														// The taken cards then slide to y 900, toward the
														// human's side at the bottom.
														if (carteDaPrendere
																.size() > 0) {
															carteDaPrendere
																	.add(cartaDaGiocare);
															table.removeCardsAndGiveToAPlayer(
																			carteDaPrendere,
																			humanPlayer);

															cartaDaGiocare
																	.setScopa(false);
															if (table
																	.getCards()
																	.size() == 0
																	&& ((mazzo
																			.thereAreCards())
																			|| (!mazzo
																					.thereAreCards()
																					&& humanPlayer
																							.getCards()
																							.size() > 0 || (!mazzo
																					.thereAreCards()
																					&& cpuPlayer
																							.getCards()
																							.size() > 0)))) {
																cartaDaGiocare
																		.setScopa(true);
																doScopa();
															}
															GameTable
																	.moveTo(carteDaPrendere,
																			200, 900,
																			1000);
														}

														// Hands the move to the CPU. An empty CPU hand
														// starts a new deal, or ends the match if the deck
														// is empty; otherwise the CPU plays after the
														// one-second pause of giocaCPUDelayed.
														setTurnoGiocatore(false);
														if (cpuPlayer
																.getCards()
																.size() == 0) {
															DaiCarte(false);
														} else {
															giocaCPUDelayed();
														}
													}
												};
												steps.postDelayed(
														action, 700);
											}
										});
							} else {
								utentePuoSelezionareLeCarte = true;
								return;
							}
						}
					}
				}
			}
			break;
		// After a hand ends, a touch shows the totals screen; a touch on that screen starts the
		// next hand.
		case EndMatch:
			changeState(GameState.Score);
			break;
		case Score:
			changeState(GameState.Game);
			break;
		case vintoPlayer:
		case vintoCPU:
			humanPlayer.resetPunteggioTotale();
			cpuPlayer.resetPunteggioTotale();
			changeState(GameState.Splash);
			break;
		}
	}

	/**
	 * Tells the user that more than one capture is possible and the table cards must be selected.
	 * The dialog only closes itself; the played card is still in hand and input is already
	 * reopened.
	 */
	private void showPiuPresePossibili() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.piu_prese_possibili, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setIcon(R.drawable.icon)
                .setView(v);
        final AlertDialog dialog = builder.create();
        Button button1 = v.findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

	/**
	 * Plays the move chosen by getGiocataMigliore. Unlike the human path, the scopa comes from
	 * giocata.Scopa, is decided before the card moves, and its blink starts at once. The card is
	 * turned face up so it shows while it travels.
	 */
	protected void giocaCPU() {
		PrevisioneGiocata giocata = cpuPlayer.getGiocataMigliore(table);
		final Card cartaDaGiocare = giocata.card;
		final List<Card> carteDaPrendere = giocata.CartePrese;

		// The played card joins the cards it takes only when it takes something; an empty list
		// means the card stays on the table.
		if (carteDaPrendere.size() > 0) {
			carteDaPrendere.add(cartaDaGiocare);
		}
		cartaDaGiocare.setScopa(false);
		table.add(cpuPlayer.Extract(cartaDaGiocare));
		if (giocata.Scopa) {
			// Same end-of-match rule as for the human: the scopa counts if the deck still has
			// cards or either hand does.
			if (mazzo.thereAreCards()
					|| (!mazzo.thereAreCards()
							&& cpuPlayer.getCards().size() > 0 || (!mazzo
							.thereAreCards() && humanPlayer.getCards().size() > 0))) {
				cartaDaGiocare.setScopa(true);
				doScopa();
			}
		}
		Point p;
		if (carteDaPrendere.size() > 0) {
			p = new Point(mWidth / 2 - cartaDaGiocare.getWidth() / 2, mHeight
					/ 2 - cartaDaGiocare.getHeight() / 2);
		} else {
			p = table.getFirstFreeSlot(cartaDaGiocare);
		}
		cartaDaGiocare.setCoperta(false);

		cartaDaGiocare.moveTo(p.x, p.y, 400, new AnimListener() {
			@Override
			public void onEnd(Animation animation) {

				// With no capture, the turn passes 300 ms after the move. With a capture, the
				// cards slide to y -200, off the top toward the CPU, and the turn waits 700 ms.
				int wait = 300;
				if (carteDaPrendere.size() > 0) {
					wait = 700;
					table.removeCardsAndGiveToAPlayer(carteDaPrendere,
							cpuPlayer);
					GameTable.moveTo(carteDaPrendere, 200, -200, 800);
				}
				steps.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Reopens input for the human. An empty human hand starts a new deal,
						// which deals the human first and then waits for a touch.
						setTurnoGiocatore(true);
						if (humanPlayer.getCards().size() == 0) {
							DaiCarte(false);
						}
					}
				}, wait);
			}
		});
	}

	private void doScopa() {
		scopa.startBlink(1500);
	}
	
	/**
	 * Entering Game starts a new hand and entering EndMatch scores the finished one. Entering
	 * Score may move straight on to a win state, so the Score screen appears only while no one has
	 * won.
	 */
	private void changeState(GameState NewState){
		this.gameState = NewState;
		if (NewState == GameState.Game){
			StartGame();
		}else if (NewState == GameState.EndMatch){
			calcolaPunteggi();
		}else if (NewState == GameState.Score){
			// A win needs at least 11 points and a strict lead. 12 to 9 gives vintoPlayer, while
			// 11 to 11 stays on Score and play goes on with another hand.
			if (playerHaVinto()){
				changeState(GameState.vintoPlayer);
			}else if(cpuHaVinto()){
				changeState(GameState.vintoCPU);
			}						
		}
	}

	private boolean playerHaVinto() {
		return (humanPlayer.getPunteggio() >= getMaxPunteggio())
				&& (humanPlayer.getPunteggio() > cpuPlayer.getPunteggio());
	}

	private int getMaxPunteggio() {
		return 11;
	}

	private boolean cpuHaVinto() {
		return (cpuPlayer.getPunteggio() >= getMaxPunteggio())
				&& (cpuPlayer.getPunteggio() > humanPlayer.getPunteggio());
	}

	/**
	 * Adds this hand's points to the running totals: one each for most cards, settebello, most
	 * coins and best primiera, plus one per scopa. A tie in cards, coins or primiera gives nobody
	 * the point (20 cards each scores nothing), while settebello goes to the CPU whenever the
	 * human lacks it. updatePunteggio runs before the fields are read, and captured cards are
	 * cleared at the end so the next hand starts empty.
	 */
	private void calcolaPunteggi() {
		humanPlayer.updatePunteggio();
		cpuPlayer.updatePunteggio();
		PunteggioPartita human = humanPlayer.punteggioPartita;
		PunteggioPartita cpu = cpuPlayer.punteggioPartita;

		if (human.Carte != cpu.Carte) {
			if (human.Carte > cpu.Carte) {
				humanPlayer.addPunti(1);
			} else {
				cpuPlayer.addPunti(1);
			}
		}
		if (human.Settebello == true) {
			humanPlayer.addPunti(1);
		} else {
			cpuPlayer.addPunti(1);
		}
		if (human.Denari != cpu.Denari) {
			if (human.Denari > cpu.Denari) {
				humanPlayer.addPunti(1);
			} else {
				cpuPlayer.addPunti(1);
			}
		}
		if (human.Primiera != cpu.Primiera) {
			if (human.Primiera > cpu.Primiera) {
				humanPlayer.addPunti(1);
			} else {
				cpuPlayer.addPunti(1);
			}
		}
		humanPlayer.addPunti(human.Scope);
		cpuPlayer.addPunti(cpu.Scope);
		humanPlayer.resetCartePrese();
		cpuPlayer.resetCartePrese();
	}

	/**
	 * Flips who moves first each hand, so the opening move alternates between players. Hand scores
	 * and the table are cleared and the deck is shuffled before the first deal, which also lays
	 * four cards on the table.
	 */
	private void StartGame() {
		setTurnoGiocatore(!turnoGiocatore);
		giocatoreDaLeCarte = !turnoGiocatore;
		this.humanPlayer.resetPunteggioPartita();
		this.cpuPlayer.resetPunteggioPartita();
		this.table.Clear();
		this.mazzo.MischiaCarte();
		DaiCarte(true);
	}

	@Override
	public boolean getGiocatoreDaLeCarte() {
		return giocatoreDaLeCarte;
	}

	/**
	 * One-second pause before the CPU moves, so the human can follow the board.
	 */
	private void giocaCPUDelayed() {
		steps.postDelayed(new Runnable() {
			@Override
			public void run() {
				giocaCPU();
			}
		}, 1000);
	}

	/**
	 * Deals the next round, or ends the match when the deck is empty. The player to move gets
	 * three cards first and the other 500 ms later; on the first deal of a hand the table also
	 * gets four. When the CPU is to move, its play is scheduled after the deal, while the human's
	 * move waits for a touch.
	 */
	private void DaiCarte(final boolean isFirstTime) {
		Log.i("GAME",
				(table.getPlayerUltimaPresa() == null) ? "NULL" : table
						.getPlayerUltimaPresa().toString());
		// With nothing left to deal, the cards still on the table slide toward the last player to
		// capture: down to y 900 for the human, up to y -200 for the CPU. One second later they go
		// to that player and the match moves to EndMatch, which scores it.
		if (!mazzo.thereAreCards()) {
			List<Card> ultimeCarte = table.getCards();
			if (table.getPlayerUltimaPresa() == humanPlayer) {
				GameTable.moveTo(ultimeCarte, 200, 900, 800);
			} else {
				GameTable.moveTo(ultimeCarte, 200, -200, 800);
			}
			steps.postDelayed(new Runnable() {
				@Override
				public void run() {
					table.removeAllCardsAndGiveToAPlayer(table
							.getPlayerUltimaPresa());
					endMatch();
				}
			}, 1000);
		} else {
			if (isTurnoGiocatore()) {
				humanPlayer.Take3Cards(mazzo);
				steps.postDelayed(new Runnable() {
					@Override
					public void run() {
						cpuPlayer.Take3Cards(mazzo);
						if (isFirstTime) {
							table.Take4Cards(mazzo);
						}
					}
				}, 500);
			} else {
				cpuPlayer.Take3Cards(mazzo);
				steps.postDelayed(new Runnable() {
					@Override
					public void run() {
						humanPlayer.Take3Cards(mazzo);
						if (isFirstTime) {
							table.Take4Cards(mazzo);
						}
						giocaCPUDelayed();
					}
				}, 500);
			}
		}
	}

	private void endMatch() {
		changeState(GameState.EndMatch);
	}

	@Override
	public boolean isTurnoGiocatore() {
		return turnoGiocatore;
	}

	/**
	 * Returns this view itself, which Mazzo and GameTable receive when they are built.
	 */
	@Override
	public View getSyncView() {
		return this;
	}

}
