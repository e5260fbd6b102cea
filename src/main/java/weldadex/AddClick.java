package weldadex;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.blue.dragonball.MainActivity;

public class AddClick implements View.OnClickListener {
	mObject selectObject;
	ScrollView scSetup;
	LinearLayout llSetup;

	TextView tvLoc;
	TextView tvSleep;
	EditText edSleep;
	Button btnok;

	public AddClick(mObject atcl) {
		this.selectObject = atcl;

		MainActivity mainAtv = MainActivity.instance;
		scSetup = new ScrollView(mainAtv);
		llSetup = new LinearLayout(mainAtv);

		llSetup.setOrientation(LinearLayout.VERTICAL);
		llSetup.setBackgroundColor(0xffdddddd);
		tvLoc = CreateTextView("" + atcl.x + ":" + atcl.y);
		tvSleep = CreateTextView("Nhập quãng nghỉ (mili giây):");
		edSleep = CreateEditText("Nhập quãng nghỉ (mili giây):");
		edSleep.setInputType(InputType.TYPE_CLASS_NUMBER);
		edSleep.setText("1500");
		btnok = new Button(mainAtv);
		btnok.setText("");
		btnok.setTextColor(0xff000000);
		btnok.setOnClickListener(this);

		llSetup.addView(tvLoc);
		llSetup.addView(tvSleep);
		llSetup.addView(edSleep);
		llSetup.addView(btnok);

		scSetup.addView(llSetup);
	}

	public EditText CreateEditText(String hint) {
		EditText ed = new EditText(MainActivity.instance);
		ed.setTextColor(0xff000000);
		ed.setHintTextColor(0xff888888);
		ed.setHint(hint);
		return ed;
	}

	public TextView CreateTextView(String text) {
		TextView tv = new TextView(MainActivity.instance);
		tv.setTextColor(0xff000000);
		tv.setText(text);
		return tv;
	}

	@Override
	public void onClick(View v) {
		try {
			Main.gI().vecAtcl.addElement(new mObject(selectObject.x, selectObject.y, selectObject.r, Long.parseLong(edSleep.getText().toString().trim())));
		} catch (NumberFormatException e) {
			Toast.makeText(MainActivity.instance, "", Toast.LENGTH_SHORT).show();
			e.getMessage();
		}
		MainActivity.instance.setContentView(MainActivity.mainView);
	}

	public void show() {
		MainActivity.instance.setContentView(scSetup);
	}
}
