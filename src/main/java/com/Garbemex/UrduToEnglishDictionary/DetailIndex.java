/*
 * Shows one dictionary entry at a time from a list loaded through a SQLite helper: its headword,
 * its translation, and a list of transliterations split on "/". The user can step back and
 * forward, toggle a favourite, share the entry as plain text, or tap a transliteration to hear it
 * spoken. onCreate finds the views, loads the list according to the "class" extra, starts a
 * text-to-speech data check, then scans the list for the entry whose index id matches the incoming
 * extra. The field currentPosition indexes topicArray, and every change to it is followed by
 * SetTextToView.
 */
package com.Garbemex.UrduToEnglishDictionary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Garbemex.database.SqliteHelper;
import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.Garbemex.database.ServiceHandler;
import com.imagiantiontoinnovation.objects.BookIndex;

import java.util.ArrayList;

public class DetailIndex extends Activity implements View.OnClickListener,TextToSpeech.OnInitListener{
private TextView translationtext;
private ListView english_list;
private Button nextButton,prevButton,favButton,play_btn;
private TextToSpeech tts;
private String id;
/**
 * Index into topicArray of the entry on screen. If the lookup in onCreate finds no matching id, it
 * ends equal to topicArray.size().
 */
private int currentPosition=0;
private String intent_comes_From,type;
private ArrayList<BookIndex> topicArray;
private SettingDataManger datamanager;
private AppSetting appsetting;
private SqliteHelper db;
private View backgroundboygirl;
private TextView oneminute;
private ArrayList<String> english_list_Aray;

private Handler mHandler;
private static String fav_update_link="http://www.app-backend.example/admin/IslamicNames/islamic_names.php?action=UpdateFavArb";

private ServiceHandler serviceHandler;
 
 private int MY_DATA_CHECK_CODE = 0;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.detailindex);
	oneminute=(TextView)findViewById(R.id.oneminute);
	// look up the AdView as a resource and load a request.
		AdView adview = (AdView)this.findViewById(R.id.adview);
		AdRequest adrequest = new AdRequest.Builder().build(); 
		adview.loadAd(adrequest);
		datamanager=new SettingDataManger(this);
		appsetting=datamanager.getAppSetting();
		mHandler=new Handler();
		serviceHandler=new ServiceHandler(DetailIndex.this);
		db=new SqliteHelper(DetailIndex.this);
		// Despite its key, this extra carries an entry id that is compared as text against
		// getId_index, not a list position.
		id=getIntent().getStringExtra("currentPosition");
		intent_comes_From=getIntent().getStringExtra("class");
		// The order matters: views and buttons must be found before ListTypeSelections colours
		// them, and topicArray must be loaded before the id scan below runs.
		Accessviews();
		ButtonListners();
		OBJectsCreation();
		Intent checkIntent = new Intent();
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// The result arrives in onActivityResult under request code 0, and only there is tts
		// created.
		startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);
		// Linear search by id; when no entry matches, SetTextToView never runs and the views keep
		// their layout content.
		for(currentPosition=0;currentPosition<topicArray.size();currentPosition++)
		if(topicArray.get(currentPosition).getId_index().equalsIgnoreCase(id))
		{
			SetTextToView();
			break;
		}
	 english_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// tts stays null until the data check passes, so taps before then are ignored.
			// QUEUE_ADD makes each tapped word wait for the previous one instead of cutting it
			// off.
			if (tts != null)
				tts.speak(english_list_Aray.get(position), TextToSpeech.QUEUE_ADD, null);
		}
	});
}


@Override
protected void onResume() {
	super.onResume();
	
}
@Override
protected void onDestroy() {
	super.onDestroy();
	// Releases the speech engine; the null check covers the case where the data check never
	// passed.
	if (tts != null)
		tts.shutdown();
}
//setup TTS
@Override
protected void onActivityResult(
        int requestCode, int resultCode, Intent data) {
            if (requestCode == MY_DATA_CHECK_CODE) {
        if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            tts = new TextToSpeech(this, this);  
        }
         else {
            Intent installIntent = new Intent();
            installIntent.setAction(
                TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            startActivity(installIntent);
        } 
        }
}
/**
 * Picks the data source from the "class" extra: "main" loads the general list and "fav" loads
 * favourites. Any other value leaves topicArray as it was, which is null on the first call.
 */
private void ListTypeSelections() {
	if(intent_comes_From.equalsIgnoreCase("main"))
		boysName();
	else if(intent_comes_From.equalsIgnoreCase("fav"))
		favname();
}
private void boysName() {
	// "simple" loads the full list for the stored setting returned by getAboy. Any other value is
	// passed as is to getsearchindexinfo.
	type=getIntent().getStringExtra("type");
	if(type.equalsIgnoreCase("simple"))
		topicArray=db.getbookindexinfo(appsetting.getAboy());
	else
		topicArray=db.getsearchindexinfo(type);

	backgroundboygirl.setBackgroundResource(R.drawable.boy_detail_bg);
	nextButton.setBackgroundResource(R.drawable.next_boy_btn);
	prevButton.setBackgroundResource(R.drawable.prev_boy_btn);
	play_btn.setBackgroundResource(R.drawable.share_boy_btn);
	translationtext.setTextColor(Color.parseColor("#023F77"));
}
private void favname() {
	// The favourites path reads its mode from the "boom" extra rather than "type", with the same
	// "simple" rule.
	type=getIntent().getStringExtra("boom");
	if(type.equalsIgnoreCase("simple"))
		topicArray=db.getcompleteFavList("fav");
	else
		topicArray=db.getFavsearchwork(type,"fav");

	backgroundboygirl.setBackgroundResource(R.drawable.boy_detail_bg);
	nextButton.setBackgroundResource(R.drawable.next_boy_btn);
	prevButton.setBackgroundResource(R.drawable.prev_boy_btn);
	play_btn.setBackgroundResource(R.drawable.share_boy_btn);
	translationtext.setTextColor(Color.parseColor("#023F77"));
}
/**
 * Fills every view for currentPosition. It ends by calling ListTypeSelections, which reloads
 * topicArray from the database after each step, while currentPosition keeps its value.
 */
private void SetTextToView(){
	oneminute.setText(topicArray.get(currentPosition).getArabic_index());
	english_list_Aray=new ArrayList<String>();
		translationtext.setText(topicArray.get(currentPosition).getTranslation_index());
		// For example, "abc/def" gives two rows, "abc" and "def", while a value without "/" gives
		// a single row.
		String[] string=topicArray.get(currentPosition).getTransliteration_index().split("/");
		for(int k=0;k<string.length;k++)
			english_list_Aray.add(string[k]);
			
		ArrayAdapter<String> lisadap = new ArrayAdapter<String>(
		          this,R.layout.customlayout, english_list_Aray);
		english_list.setAdapter(lisadap);
	SelectionOfFavButton();
	ListTypeSelections();
}

private void SelectionOfFavButton() {
	// checkFav returns "0" when the entry is not a favourite.
	if(db.checkFav(topicArray.get(currentPosition).getId_index()).equalsIgnoreCase("0"))
		favButton.setBackgroundResource(R.drawable.unfav_boy_btn);
	else
		favButton.setBackgroundResource(R.drawable.fav_boy_btn);
	
}

private void Accessviews(){
	translationtext=(TextView)findViewById(R.id.translationtext);
	english_list=(ListView)findViewById(R.id.english_list);
	
}
/**
 * Only loads the list and applies colours; it relies on ButtonListners and Accessviews having run
 * first.
 */
private void OBJectsCreation(){
	
	ListTypeSelections();
}

private void ButtonListners(){
	
	nextButton=(Button)findViewById(R.id.next_btn);
	prevButton=(Button)findViewById(R.id.prev_btn);
	favButton=(Button)findViewById(R.id.fav_btn_red);
	play_btn=(Button)findViewById(R.id.play_btn);
	
	backgroundboygirl=findViewById(R.id.backgroundboygirl);
	
	nextButton.setOnClickListener(this);
	prevButton.setOnClickListener(this);
	favButton.setOnClickListener(this);
	play_btn.setOnClickListener(this);
}

@Override
public void onClick(View v) {
	// The prev and next buttons share one handler, and the boolean chooses the direction.
	switch (v.getId()) {
	case R.id.prev_btn:
		PrevNextButtonClick(true);
		break;
	case R.id.fav_btn_red:
		FavButtonClick();
		break;
	case R.id.play_btn:
		// The translation is passed as the word and the transliteration as its meanings.
		shareMsg(topicArray.get(currentPosition).getTranslation_index(),topicArray.get(currentPosition).getTransliteration_index());
		break;
	case R.id.next_btn:
		PrevNextButtonClick(false);
		break;
	default:
		break;
	}
}
	private void shareMsg(String name,String meaning) {
	 Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	 sharingIntent.setType("text/plain");
	 sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
	 // For example, this produces "Word : x\nMeanings : a/b" followed by the fixed footer lines.
	 sharingIntent.putExtra(Intent.EXTRA_TEXT, "Word : "+name+"\nMeanings : "+meaning+"\nSend from: Urdu TO English Dictionary\nby SampleStudio\n");
	 startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

private void FavButtonClick() {
	// markFavUnfav reports the entry's current state: "0" means not a favourite, so the entry is
	// added, and "fav" means it is one, so it is removed. Any other value changes neither the
	// button nor the database.
	String val=db.markFavUnfav(topicArray.get(currentPosition).getId_index());
	if(val.equalsIgnoreCase("0"))
	{
		// A full copy of the entry is fetched before saving it as a favourite. The button switches
		// to the favourite image even if that fetch returns null.
		BookIndex Book_OBJ=db.getTopicObject(topicArray.get(currentPosition).getId_index());
		if(Book_OBJ!=null)
		db.addfavtopics(Book_OBJ,"fav");
		favButton.setBackgroundResource(R.drawable.fav_boy_btn);
	}
	else if(val.equalsIgnoreCase("fav"))
	{
		favButton.setBackgroundResource(R.drawable.unfav_boy_btn);
		db.deletfavdata(topicArray.get(currentPosition).getId_index());
	}
}
/**
 * Moves only inside the list bounds and shows a toast at either edge. For example, with three
 * entries at position 2, next shows move_backword and nothing changes.
 */
private void PrevNextButtonClick(Boolean isPrevious) {
	if(isPrevious)
	{
		if(currentPosition>0)
		{
		 currentPosition--;
		SetTextToView();
		
		}
		else
		{
			Toast.makeText(this, getResources().getString(R.string.move_forward), Toast.LENGTH_SHORT).show();
		}
	}
	else
	{
		if(currentPosition<topicArray.size()-1)
		{
		 currentPosition++;
			 SetTextToView();
			 
		}
		else
		{
			Toast.makeText(this, getResources().getString(R.string.move_backword), Toast.LENGTH_SHORT).show();
		}
	}
	
}


@Override
public void onInit(int status) {
	// Only failure is reported here; on success tts was already assigned in onActivityResult.
	if (status == TextToSpeech.ERROR) {
		Toast.makeText(this, "Error occurred while initializing Text-To-Speech engine", Toast.LENGTH_LONG).show();
	}
}
	

}
