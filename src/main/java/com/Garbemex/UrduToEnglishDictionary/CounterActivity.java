/*
 * Runs the app's main screen: dictionary index rows read from SQLite, narrowed by a letter picked
 * in a side list or by a search query over two characters. onCreate only sets the layout, loads an
 * interstitial and asks for permissions; each onResume redoes the rest, looking up views,
 * rebuilding adapters, menu and listeners, and starting a timer for a one-time promotional dialog.
 * One AppSetting object holds the settings and is saved through SettingDataManger on pause and on
 * dialog choices. A back press, in order, hides the custom keyboard, closes the dropdown, shows a
 * rate prompt, or shows an exit dialog with a random promoted app's image loaded from a file cache
 * or the network.
 */
package com.Garbemex.UrduToEnglishDictionary;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.Garbemex.adapters.AlphaAdapter;
import com.Garbemex.adapters.TopicAdapter;
import com.Garbemex.database.PromotedApps;
import com.Garbemex.database.ServiceHandler;
import com.Garbemex.database.SqliteHelper;
import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.imagiantiontoinnovation.objects.BookIndex;
import com.imagiantiontoinnovation.objects.DropDown;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Most fields are filled in onResume rather than onCreate, so they stay null until the first
 * resume; onPause and onBackPressed rely on that resume having happened.
 */
public class CounterActivity extends Activity {

	private SqliteHelper db;
	private DropDown menuContainer;
	private View DropDowncontain, Dropbutton;
	private ImageView morebutton;
	private TextView topbartitle;

	private View fav_click;
	private View topbaricon;

	private ListView indexlist;

	private AppSetting appsetting;
	private SettingDataManger datamanager;

	/**
	 * Rows currently shown in indexlist; boysName and the search watcher replace the whole list
	 * rather than changing it, which is why every replacement is followed by a new TopicAdapter.
	 */
	private ArrayList<BookIndex> indexArray;

	private View titlebar, barline;

	private AlphaAdapter alphaAdapter;
	private ListView alphalist;
	private String[] alphabetsArray;
	/**
	 * Set to the current instance on every onResume; being static and package-private, it can be
	 * read from other classes in the package without holding a reference.
	 */
	static CounterActivity counter_activity;
	private ImageView favimage;
	private View searchlayout;
	private EditText inputsearchedit;
	private String inputSearchString;
	private TopicAdapter adapter;

	private ServiceHandler serviceHandler;

	
	private String type;

	private ArrayList<PromotedApps> promoted_apps_list;
	/**
	 * image_url starts as the promo base set in OBjectsCreations and gets one image path appended
	 * by Getting_Promoted_App_Data; the other two feed the exit dialog's image and more-apps
	 * buttons.
	 */
	private String image_url, link_more_apps, package_name_for_Rate;
	private static String bookindex_responce;
	CustomKeyboard mCustomKeyboard;
	private ImageView img;
	private ProgressDialog pDialog;
	/**
	 * Written by LoadImage on its background thread and read on the UI thread by showExitDialog;
	 * stays null until a cache read or download succeeds.
	 */
	private Bitmap bitmap;
	/**
	 * Null until CreateDir runs from LoadImage.onPreExecute; cachedImage builds every cache file
	 * path under it.
	 */
	private File cachedir;
	/**
	 * Timer thread for the pen dialog; a new one is created on each onResume and the current one
	 * is interrupted in onPause.
	 */
	private Thread t;
	private Handler mHandler;

	/**
	 * Counts one-second ticks of the timer thread; onResume does not reset it, so ticks from
	 * earlier resumes of the same instance carry over.
	 */
	private int minutes_count = 0;

	private AdView adview;
	private final static String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitialAd;
	/**
	 * Compared case-insensitively with the stored showdialog setting; when they match, a back
	 * press skips the rate dialog and goes to the exit path.
	 */
	private	String notshowDilogString="DontShow";
	/**
	 * Becomes "show" once any rate dialog button is pressed, sending later back presses in this
	 * instance to the exit dialog; its starting value only has to differ from "show".
	 */
	private String showexitdialogstring = "abc";
	RadioGroup radiosexgroup;

	

	/**
	 * On API 23 and above, asks for all three permissions together if any one of them is missing;
	 * below API 23 such permissions are granted at install, so nothing is requested.
	 */
	public void checkRunTimePermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if ((ActivityCompat.checkSelfPermission(this,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)

					|| (ActivityCompat.checkSelfPermission(this,
							android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)

					|| (ActivityCompat.checkSelfPermission(this,
							android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
				ActivityCompat.requestPermissions(this, new String[] {
						android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
						android.Manifest.permission.READ_EXTERNAL_STORAGE,
						android.Manifest.permission.READ_PHONE_STATE }, 45);

			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mainscreen);
		// Create the interstitial for Google add
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		// onResume shows this ad only once isLoaded reports true, so a load still in progress at
		// the first resume means no ad then.
		interstitialAd.loadAd(adRequest);
		checkRunTimePermissions();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Inflating the layout again discards the old views, so onResume is called by hand to look
		// them up again and reattach adapters and listeners.
		setContentView(R.layout.mainscreen);
		onResume();
	}

	/**
	 * Called from every onResume, so each resume builds a new tracker and sends one screen view
	 * plus two fixed UX events.
	 */
	private void analyzer() {

		Tracker t = GoogleAnalytics.getInstance(getApplicationContext())
				.newTracker(R.xml.tracker_config);

		// Set screen name.
		t.setScreenName("CountryActivty");

		t.enableAdvertisingIdCollection(true);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

		t.send(new HitBuilders.EventBuilder().setCategory("UX")
				.setAction("click").setLabel("someButtonName").build());

		t.send(new HitBuilders.EventBuilder().setCategory("UX")
				.setAction("click").setLabel("somePopupAction").build());

	}

	/**
	 * Stores the tapped row's id as an int bookmark: the topic bookmark in "boysname" mode, the
	 * fav bookmark in "favname" mode, nothing in any other mode. A non-numeric id makes parseInt
	 * throw NumberFormatException.
	 */
	private void setBookmark(int position) {

		if (appsetting.getSetListfor().equalsIgnoreCase("boysname")) {
			datamanager.setTopicBookmark(Integer.parseInt(indexArray
					.get(position).getId_index()));

		} else if (appsetting.getSetListfor().equalsIgnoreCase("favname")) {
			datamanager.setfavBookmark(Integer.parseInt(indexArray
					.get(position).getId_index()));

		}

	}

	// Load the banner ad
	private void addswork() {
		adview = (AdView) findViewById(R.id.adview);

		AdRequest requst = new AdRequest.Builder().build();
		adview.loadAd(requst);

	}

	/**
	 * Creates the helpers the later setup steps read; appsetting must exist before
	 * ListTypeSelections, and promoted_apps_list before settingsWorks.
	 */
	private void OBjectsCreations() {
		serviceHandler = new ServiceHandler(this);
		mHandler = new Handler();

		datamanager = new SettingDataManger(this);
		appsetting = datamanager.getAppSetting();

		db = new SqliteHelper(this);
		promoted_apps_list = db.getPromotedAppsData();
		// Reset to the base on every resume because Getting_Promoted_App_Data appends to it;
		// without the reset, paths from earlier resumes would pile up in the URL.
		image_url = "http://promo-host.example/admin/our_other_apps/";

		indexlist = (ListView) findViewById(R.id.indexlist);
	}

	/**
	 * Looks up the screen's views and sets the first adapters; ListTypeSelections fills indexArray
	 * for the stored letter before TopicAdapter is built from it.
	 */
	private void AcessViews() {
		fav_click = findViewById(R.id.fav_click);
		favimage = (ImageView) findViewById(R.id.favimage);

		favimage.setBackgroundResource(R.drawable.fav_tab_icon);

		topbartitle = (TextView) findViewById(R.id.topbartitle);
		Dropbutton = findViewById(R.id.morebuttonlayout);
		morebutton = (ImageView) findViewById(R.id.morebutton);
		titlebar = findViewById(R.id.titlebar);
		barline = findViewById(R.id.barline);
		topbaricon = findViewById(R.id.topbaricon);
		alphalist = (ListView) findViewById(R.id.alphalist);
		alphaAdapter = new AlphaAdapter(this, alphabetsArray);
		alphalist.setAdapter(alphaAdapter);
		ListTypeSelections();
		// An empty result still gets an adapter, so the list simply shows no rows after the toast.
		if (indexArray.isEmpty()) {
			Toast.makeText(this, "Error Occurs while retrieving data",
					Toast.LENGTH_LONG).show();
		}
		adapter = new TopicAdapter(this, indexArray);
		indexlist.setAdapter(adapter);

	}

	private void settingsWorks() {
		if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
			morebutton.setBackgroundResource(R.drawable.more_tab_icon);
		} else {
			morebutton.setBackgroundResource(R.drawable.more_tab_icon);
		}

		

		// Starts a promo image pick only when the database holds promoted apps; nextInt in
		// Getting_Promoted_App_Data throws on a size of zero.
		if (promoted_apps_list.size() > 0)
			Getting_Promoted_App_Data();
	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Ends the whole process after the normal teardown, so every other activity and all static
	    // state in this process end with it.
	    android.os.Process.killProcess(android.os.Process.myPid());

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, including the manual call from onConfigurationChanged.
		if (interstitialAd.isLoaded()) {

			interstitialAd.show();

		}
		//for custom Keyboard

		mCustomKeyboard = new CustomKeyboard(this, R.id.keyboardview, R.xml.qwerty);
		// A new CustomKeyboard is made on each resume and attached to the search box by its view
		// id.
		mCustomKeyboard.registerEditText(R.id.inputsearchedit);
		
	 
		counter_activity = this;
		// The order below matters: searchlayout, alphabetsArray and db must exist before
		// AcessViews calls ListTypeSelections and builds AlphaAdapter.
		searchlayout = findViewById(R.id.searchlayout);

		alphabetsArray = getResources().getStringArray(R.array.alphabets);
		inputsearchedit = (EditText) findViewById(R.id.inputsearchedit);
		addswork();
		OBjectsCreations();
		AcessViews();
		// Creates menuContainer, which settingsWorks reads right after and every listener below
		// uses, so it must come before both.
		managemydropdown();
		settingsWorks();
		analyzer();
		// Counts seconds and shows the pen dialog once after 120 ticks
		t = new Thread() {

			@Override
			public void run() {
				try {
					// Loops until interrupted; an interrupt during sleep lands in the empty catch,
					// which ends run.
					while (!isInterrupted()) {
						Thread.sleep(1000);
						// The check and the counter update run on the UI thread, so minutes_count
						// is only touched there.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// At one tick per second, 120 ticks is about two minutes on this
								// screen; because onPause stops the thread but keeps the count,
								// time adds up across resumes.
								if (minutes_count >= 120) {
									penDialog();
									// A large negative value keeps the count far below 120 even if
									// another tick is posted before the interrupt takes effect.
									minutes_count = -100000;

									// PenQOBJ becomes "1" and is saved at once; onResume starts
									// the timer only while PenQOBJ is "0", so the dialog comes up
									// once per stored setting.
									appsetting.setPenQOBJ("1");
									String curren_date_today = new SimpleDateFormat(
											"yyyy-MM-dd")
											.format(new Date());
									appsetting.setCurrent_date(curren_date_today);
									datamanager.storeAppSetting(appsetting);
									t.interrupt();

								} else {
									minutes_count++;
								}

							}
						});
					}
				} catch (InterruptedException e) {

				}
			}
		};

		// Both stored values are needed: "show" is cleared by the dialog's don't-show button, and
		// "0" by the timer itself once the dialog has appeared.
		if (appsetting.getPenshowornot().equalsIgnoreCase("show")
				&& appsetting.getPenQOBJ().equalsIgnoreCase("0"))
			t.start();
		
		// Reloads indexArray for the stored letter and replaces the adapters AcessViews set a
		// moment earlier.
		ListTypeSelections();
		adapter = new TopicAdapter(this, indexArray);
		indexlist.setAdapter(adapter);
		alphaAdapter = new AlphaAdapter(this, alphabetsArray);
		alphalist.setAdapter(alphaAdapter);
		adapter.notifyDataSetChanged();
		alphaAdapter.notifyDataSetChanged();
		
		// Empties the search box so the list matches the letter just loaded rather than an old
		// query.
		inputsearchedit.setText("");
		
		indexlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				menuContainer.hideMenu();
				if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
					morebutton.setBackgroundResource(R.drawable.more_tab_icon);
				} else {
					morebutton.setBackgroundResource(R.drawable.more_tab_icon);
				}
				setBookmark(position);

				// Over two characters means the list holds search results, matching the watcher's
				// threshold, so the query itself goes as "type"; otherwise "simple" is sent for
				// the letter list.
				if (inputsearchedit.getText().toString().length() > 2) {
					Intent movetoDetail = new Intent(CounterActivity.this,
							DetailIndex.class);
					// The id is read from a hidden TextView inside the tapped row view rather than
					// from indexArray.
					String chuppi_hui_id = ((TextView) view
							.findViewById(R.id.chuppa_hua_id)).getText()
							.toString();
					movetoDetail.putExtra("currentPosition", chuppi_hui_id);
					movetoDetail.putExtra("type", inputsearchedit.getText()
							.toString());
					movetoDetail.putExtra("class", "main");
					startActivity(movetoDetail);

				} else {
					Intent movetoDetail = new Intent(CounterActivity.this,
							DetailIndex.class);
					String chuppi_hui_id = ((TextView) view
							.findViewById(R.id.chuppa_hua_id)).getText()
							.toString();
					movetoDetail.putExtra("currentPosition", chuppi_hui_id);
					movetoDetail.putExtra("type", "simple");
					movetoDetail.putExtra("class", "main");
					startActivity(movetoDetail);
				}
			}
		});

		alphalist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The chosen letter is saved first, since ListTypeSelections reads it back through
				// appsetting.getAboy to load the rows.
				appsetting.setAboy(alphabetsArray[position]);
				datamanager.storeAppSetting(appsetting);
				alphaAdapter.notifyDataSetChanged();
				ListTypeSelections();

				adapter = new TopicAdapter(CounterActivity.this, indexArray);
				indexlist.setAdapter(adapter);
				alphaAdapter = new AlphaAdapter(CounterActivity.this,
						alphabetsArray);
				alphalist.setAdapter(alphaAdapter);
				adapter.notifyDataSetChanged();
				alphaAdapter.notifyDataSetChanged();
				
				inputsearchedit.setText("");

			}

		});

		inputsearchedit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String search_string = inputsearchedit.getText().toString();
				// Queries run only past two characters; an empty box restores the letter list; one
				// or two characters leave the list as it is. Typing "a", "ab", "abc" queries only
				// at "abc", and deleting back to "ab" keeps the "abc" results until the box is
				// empty.
				if (search_string.length() > 2) {
					indexArray = db.getsearchindexinfo(search_string);

					adapter = new TopicAdapter(CounterActivity.this, indexArray);
					indexlist.setAdapter(adapter);

				} else if (search_string.length() == 0) {
					indexArray = db.getbookindexinfo(appsetting.getAboy());
					adapter = new TopicAdapter(CounterActivity.this, indexArray);
					indexlist.setAdapter(adapter);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		fav_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens FavoruitActivity only if the database returns at least one favourite; with
				// none, only a toast is shown.
				ArrayList<String> favarray = db.GETFAVNAMES();
				if (favarray.size() == 0) {
					Toast.makeText(CounterActivity.this,
							"Favorite List is Empty", Toast.LENGTH_LONG).show();
				} else {
					Intent gotofav = new Intent(CounterActivity.this,
							FavoruitActivity.class);
					startActivity(gotofav);

				}

			}
		});

		Dropbutton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// Toggles the menu open or closed on each tap.
				menuContainer.showHideMenu();
				if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
					morebutton.setBackgroundResource(R.drawable.more_tab_icon);
				} else {
					morebutton.setBackgroundResource(R.drawable.more_tab_icon);
				}
			}
		});

	}

	/**
	 * Hides the menu only when it is open; the rate, more-apps, web page and invite actions call
	 * it before leaving the screen.
	 */
	private void openclosedropdown() {
		if (menuContainer.getOpenClose().equalsIgnoreCase("open")) {
			menuContainer.hideMenu();
			if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
				morebutton.setBackgroundResource(R.drawable.more_tab_icon);
			} else {
				morebutton.setBackgroundResource(R.drawable.more_tab_icon);
			}
		}
	}

	/**
	 * Builds the one-time promotional dialog; it cannot be cancelled by back or outside taps, so
	 * only its buttons close it, while the image opens the web page and leaves the dialog up.
	 */
	private void penDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		// FEATURE_NO_TITLE must be requested before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.penqurandialog);
		ImageView img = (ImageView) dialog
				.findViewById(R.id.img_downloaded);
		Button close = (Button) dialog.findViewById(R.id.close);
		Button visit_page = (Button) dialog.findViewById(R.id.visit_page);
		Button dont_show = (Button) dialog.findViewById(R.id.dont_show);
		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent rateintent = new Intent(Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("http://publisher-site.example/penquran_detail.php"));
				startActivity(rateintent);
			}
		});

		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				dialog.dismiss();
			}
		});
		visit_page.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				dialog.dismiss();
				Intent rateintent = new Intent(
						Intent.ACTION_VIEW);
				rateintent.setData(Uri
						.parse("http://publisher-site.example/penquran_detail.php"));
				startActivity(rateintent);

			}
		});
		dont_show.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				dialog.dismiss();
				// Any value other than "show" fails onResume's check, so the timer never starts
				// again while this is stored.
				appsetting.setPenshowornot("dontshow");
				datamanager.storeAppSetting(appsetting);

			}
		});

		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// Each back press does only the first step that applies: hide the keyboard, else close the
		// menu, else the rate prompt, else the exit dialog.
		if (mCustomKeyboard.isCustomKeyboardVisible())
		    mCustomKeyboard.hideCustomKeyboard();
		else if (menuContainer.getOpenClose().equalsIgnoreCase("open")) {
			menuContainer.hideMenu();
			if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
				morebutton.setBackgroundResource(R.drawable.more_tab_icon);
			} else {
				morebutton.setBackgroundResource(R.drawable.more_tab_icon);
			}
		} else if (!notshowDilogString.equalsIgnoreCase(appsetting.getShowdialog()) && !showexitdialogstring.equalsIgnoreCase("show")) {
			customrateDialog();
		} else {
			// The cached promo images are removed on the way out, so the next launch downloads
			// them again. The bitmap already held in memory still shows in the exit dialog.
			for (PromotedApps app : promoted_apps_list) {
				File f = cachedImage(app.getImage_path());
				if (f.exists()) {
					f.delete();
				}
			}

			showExitDialog();
			return;
		}
	}

	/**
	 * Builds the dropdown on its container view and routes each menu button to a store page, a web
	 * page, a share sheet or another app.
	 */
	private void managemydropdown() {
		DropDowncontain = findViewById(R.id.dropdowncontainer);
    	menuContainer = new DropDown(CounterActivity.this, DropDowncontain);
		menuContainer.setOnbuttonListener(new DropDown.OndropDownButtonListener() {
			@Override
			public void onRateUsClick() {
				openclosedropdown();
				Intent rateintent = new Intent(
						Intent.ACTION_VIEW);
				// A market URI opens this app's listing in the Play Store app.
				rateintent.setData(Uri.parse("market://details?id="
						+ getPackageName()));
				startActivity(rateintent);

			}

			@Override
			public void onMoreAppClick() {
				openclosedropdown();
				// Searches the Play Store for the publisher's apps.
				final String MARKET = "market://search?q="
						+ "pub:\"Example+Publisher\"";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(MARKET));
				startActivity(i);

			}

			@Override
			public void onFblikeClick() {
				openclosedropdown();
				Intent browserIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://www.facebook.com/examplepublisher"));
				startActivity(browserIntent);

			}

			@Override
			public void onInviteFriendsClick() {
				openclosedropdown();
				// Shares this app's Play Store web link; shareMsg adds the app name after it.
				shareMsg("https://play.google.com/store/apps/details?id="
						+ getPackageName());

			}

			@Override
			public void englishurdu() {
				// Each of these opens the named app if it is installed, else its store page,
				// through otherApplicationLink.
				otherApplicationLink("com.Garbemex.EnglishToUrdu");
			}

		
			
			@Override
			public void speakenglish() {
				otherApplicationLink("com.Garbemex.SpeakEnglish");
			}
			@Override
			public void speakarabic() {
				otherApplicationLink("com.Garbemex.SpeakArabic");
			}
			@Override
			public void speakrussian() {
				otherApplicationLink("com.Garbemex.SpeakRussian");
			}
			@Override
			public void multilanguage() {
				otherApplicationLink("com.Garbemex.Dictionary");
			}
			
		});

		
	}

	/**
	 * Shows the search bar and letter list and loads the letter rows unconditionally, whatever
	 * list mode is stored.
	 */
	private void ListTypeSelections() {
		searchlayout.setVisibility(View.VISIBLE);
		alphalist.setVisibility(View.VISIBLE);
		boysName();
		topbartitle.setText(getResources().getString(R.string.Boys_name));
	 

	}

	/**
	 * Loads the rows for the letter saved in appsetting and sets the bar, list and line colours.
	 */
	private void boysName() {
		indexArray = db.getbookindexinfo(appsetting.getAboy());

		titlebar.setBackgroundColor(Color.parseColor("#0084FF"));
		alphalist.setBackgroundColor(Color.parseColor("#80BEF7"));
		barline.setBackgroundColor(Color.parseColor("#FE0096"));

	}



	
	 

	/**
	 * The body becomes the given text, a line "Send from:", then the app name with the publisher;
	 * createChooser makes the system show the app picker each time.
	 */
	private void shareMsg(String smsBody) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, smsBody + "\nSend from:\n"
				+ getResources().getString(R.string.app_name)
				+ " by Example Publisher");
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	private void customrateDialog() {

		// The three buttons differ only in what they store: later saves "ShowDialog", so the
		// prompt returns on a later launch, while never and rate save "DontShow" and mark faltu.
		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.custom_rate);
		// A transparent window background lets the layout's own shape show without the default
		// dialog frame.
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		Button later = (Button) dialog.findViewById(R.id.later);
		Button never = (Button) dialog.findViewById(R.id.never);
		Button rateapp = (Button) dialog.findViewById(R.id.rateapp);

		later.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				appsetting.setShowdialog("ShowDialog");
				datamanager.storeAppSetting(appsetting);
				showexitdialogstring = "show";
				dialog.cancel();
				dialog.dismiss();

			}
		});

		never.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				appsetting.setShowdialog("DontShow");
				appsetting.setFaltu("faltu");
				datamanager.storeAppSetting(appsetting);
				showexitdialogstring = "show";
				dialog.cancel();
				dialog.dismiss();

			}
		});

		rateapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				appsetting.setShowdialog("DontShow");
				appsetting.setFaltu("faltu");
				datamanager.storeAppSetting(appsetting);
				showexitdialogstring = "show";
				Intent rateintent = new Intent(
						Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id="
						+ getPackageName()));
				startActivity(rateintent);
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Saving here keeps settings changed by the timer and dialogs even if the process ends
		// while paused.
		datamanager.storeAppSetting(appsetting);
		// The pen timer stops here; onResume starts a new one.
		t.interrupt();
	}

	/**
	 * Shows the exit dialog with whatever bitmap holds at that moment, so if the promo image is
	 * still loading, the image area stays empty.
	 */
	private void showExitDialog() {
		// custom Dialog

		final Dialog dialog = new Dialog(this);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.decorated_exit_dialog);

		img = (ImageView) dialog.findViewById(R.id.img_downloaded);
		Button but_exit = (Button) dialog
				.findViewById(R.id.ExitDialog_Exit_btn);
		Button but_return = (Button) dialog
				.findViewById(R.id.ExitDialog_return_btn);
		Button but_more_app = (Button) dialog.findViewById(R.id.More_apps);
		img.setImageBitmap(bitmap);
		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent rateintent = new Intent(
						Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id="
						+ package_name_for_Rate));
				startActivity(rateintent);
			}
		});

		but_return.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				dialog.dismiss();
			}
		});
		but_exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
				dialog.dismiss();
				// Users who chose never or rate keep "DontShow"; all others get "showDialog",
				// which differs from "DontShow", so the rate prompt comes back on the next launch.
				if (appsetting.getFaltu().equalsIgnoreCase("faltu")) {
					appsetting.setShowdialog("DontShow");
				} else {
					appsetting.setShowdialog("showDialog");
				}

				datamanager.storeAppSetting(appsetting);
				// Settings are saved just before, because System.exit ends the process at once,
				// without running onPause.
				System.exit(0);

			}
		});

		but_more_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Searches the Play Store for the chosen promoted app's more-apps link, quoted as
				// one phrase.
				final String MARKET = "market://search?q=" + "\""
						+ link_more_apps + "\"";
				System.out.println("string market=" + MARKET);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(MARKET));
				startActivity(i);

			}
		});
		dialog.show();

	}

	// For Other Application Linking

	public void Getting_Promoted_App_Data() {
		// Picks one promoted app at random, stores its package and more-apps link for the exit
		// dialog, and starts the image download.
		Random ran = new Random();
		// nextInt(size) gives 0 to size-1, e.g. 0 to 4 for five apps, so the list must be
		// non-empty, which settingsWorks checks before calling.
		int x = ran.nextInt(promoted_apps_list.size());
		if (promoted_apps_list.get(x).getId() == 44) { // skip the app with id 44 and pick again
			Getting_Promoted_App_Data();
		} else {
			// Appends to image_url, so each call relies on OBjectsCreations having reset it to the
			// base.
			image_url = image_url + promoted_apps_list.get(x).getImage_path();
			package_name_for_Rate = promoted_apps_list.get(x).getPackage_name();
			link_more_apps = promoted_apps_list.get(x).getMore_apps_link();
			System.out.println("image url=" + image_url);

			// The load is asynchronous; this method returns before the image arrives.
			new LoadImage().execute(image_url);

		}
	}

	/**
	 * Fetches one promo image off the UI thread and leaves it in the bitmap field; the returned
	 * value is only used to close the progress dialog.
	 */
	private class LoadImage extends AsyncTask<String, String, Bitmap> {

		// Before starting background thread Show Progress Dialog
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(CounterActivity.this);

			pDialog.setMessage("Loading ...");

			// The progress dialog is created hidden; onPostExecute dismisses it whether or not an
			// image came back.
			pDialog.hide();
			// onPreExecute runs on the UI thread before doInBackground starts, so cachedir is set
			// by the time cachedImage needs it.
			CreateDir();

		}

		protected Bitmap doInBackground(String... args) {
			// first check cachedir if this exist than show this otherwise load
			// from given url
			File f = cachedImage(args[0]);
			System.out.println("cachedir path=" + f.getPath());
			// decodeFile returns null when the file is missing or cannot be decoded, which sends
			// the task to the network.
			bitmap = BitmapFactory.decodeFile(f.getPath());
			if (bitmap != null)
				return bitmap;
			else {
				try {
					// The downloaded image is written under the same file name, so the next load
					// of this URL reads it from the cache.
					bitmap = BitmapFactory.decodeStream((InputStream) new URL(
							args[0]).getContent());
					writeFile(bitmap, f);
				} catch (Exception e) {

					e.printStackTrace();
				}
				// After a download failure the stack trace is printed and null is returned.
				return bitmap;

			}

		}

		protected void onPostExecute(Bitmap image) {

			if (image != null) {
				pDialog.dismiss();
			} else {

				pDialog.dismiss();

			}
		}

	}

	// A promoted app's image is cached under the last part of its path, which its URL ends with.
	private File cachedImage(String path) {
		// For "img/app1.png", lastIndexOf gives 3 and the file is "app1.png"; a path with no slash
		// gives -1 + 1 = 0 and is used whole.
		return new File(cachedir, path.substring(path.lastIndexOf('/') + 1));
	}

	/**
	 * Write errors are printed, not rethrown, so a failed write only means the image is fetched
	 * again next time.
	 */
	private void writeFile(Bitmap bmp, File f) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f);
			// PNG is lossless, so the quality value 80 is ignored. The file is named after the
			// fetched image, so each promoted app keeps its own cached image.
			bmp.compress(Bitmap.CompressFormat.PNG, 80, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally even when compress throws; a failing close is
			// ignored.
			try {
				if (out != null)
					out.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Uses a "PromotedApps" folder on external storage when it is mounted, otherwise the app's
	 * internal cache directory, and creates the folder if missing.
	 */
	public void CreateDir() {
		System.out.println("In Create directory");
		// On API 23 and above, writing to external storage depends on the storage permissions
		// requested in checkRunTimePermissions.
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			File sdDir = android.os.Environment.getExternalStorageDirectory();
			cachedir = new File(sdDir, "PromotedApps");
		} else {
			cachedir = getCacheDir();
			System.out.println("In check of getting cache dir");
		}
		if (!cachedir.exists()) {
			cachedir.mkdirs();
			System.out.println("making directory");
		}
	}

	/**
	 * Launches the given package if it is installed; otherwise opens its store page when online,
	 * or shows a network toast when offline.
	 */
	private void otherApplicationLink(String packagename) {
		PackageManager manager = getPackageManager();
		try {
			Intent i = manager.getLaunchIntentForPackage(packagename);
			// getLaunchIntentForPackage returns null for a package that is not installed or has no
			// launcher activity; throwing here sends that case to the same fallback.
			if (i == null) {
				throw new PackageManager.NameNotFoundException();
			}
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			startActivity(i);
		} catch (PackageManager.NameNotFoundException e) {

			
			// The store page is opened only when serviceHandler reports the device online.
			if (serviceHandler.isOnline()) {
				Intent rateintent = new Intent(
						Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id="
						+ packagename));
				startActivity(rateintent);

			} else {
				Toast.makeText(
						CounterActivity.this,
						getResources().getString(
								R.string.please_check_yournetwork_connection),
						Toast.LENGTH_LONG).show();
			}
		}

	}
	

	
}
