/*
 * Builds a settings form as one shared instance. It fills each control from values stored under
 * string keys in Rms and writes them back in the same formats. The constructor reads every stored
 * key, creates the check boxes, radio groups and text fields, and stacks them in a vertical layout
 * inside a scroll view; showSetup puts that scroll view on screen. Pressing OK copies the choices
 * into static fields of Main and parses the numeric fields; only if all of them parse does it call
 * save, restore MainActivity.mainView and call ActionListener.muaban. Every view is created with
 * MainActivity.instance as its context, so that must be set before the first gI call.
 */
package weldadex;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.blue.dragonball.MainActivity;

import plugin.Rms;

/**
 * The widgets are kept as fields for the life of the single instance, so save and the OK handler
 * can read them after the form is built.
 */
public final class Setup {
	/**
	 * Index i matches IsText[i], token i of the "vecCheck" value and Main.bool[i], which save
	 * writes.
	 */
	CheckBox[] generalCheckBoxes;
	/**
	 * Laid out like generalCheckBoxes, but paired with AtdtText, the "vecAtdt" key and Main.Atdt.
	 */
	CheckBox[] Atdt;
	/**
	 * Each radio array holds one button per label in the matching text array. A button's id is set
	 * to its index, so a group's checked id equals that index.
	 */
	RadioButton[] IsTypeAtcl;
	RadioButton[] IsTypeAttack;
	RadioButton[] IsTypeBuff;
	String[] IsText;
	String[] AtdtText;
	String[] BuffText;
	String[] AttackText;
	String[] AtclText;
	Button bt;
	EditText nAtc;
	EditText nBuff;
	EditText nKhu;
	EditText nTB;
	EditText nHpmin;
	EditText nKimin;
	EditText nTimeCount;
	RadioGroup typeAtcl;
	ScrollView scSetup;
	LinearLayout setup;
	CheckBox pickWhileAttack;
	RadioGroup typeAttack;
	RadioGroup typeBuff;
	EditText ntboss;
	TextView tvTypeAtcl;
	TextView tvTypeAttack;
	TextView tvTypeBuff;
	TextView tenboss;
	TextView tvKhu;
	TextView tvTB;
	TextView tvHpmin;
	TextView tvKimin;
	TextView tvAtc;
	TextView tvBuff;
	TextView tvTimeCount;
	
	
	/**
	 * Created lazily by gI. showSetup also goes through gI, so it always shows this shared
	 * instance's view.
	 */
	private static Setup instance;

	/**
	 * Get unique instance.
	 * @return the shared setup screen
	 */
	public static Setup gI() {
		if (instance == null) {
			instance = new Setup();
		}
		return instance;
	}
	
    /**
     * Expects every key read below to exist in Rms. "tgBuff" needs at least four ";"-separated
     * parts with a numeric first part, and "TypeAttack" and "TypeAtcl" must be plain integers
     * within their radio array bounds; otherwise parsing or indexing throws here.
     */
    public Setup()
    {
		this.generalCheckBoxes = new CheckBox[3];
		this.Atdt = new CheckBox[3];
		this.IsTypeAtcl=new RadioButton[2];
		this.IsTypeAttack=new RadioButton[3];
		this.IsTypeBuff=new RadioButton[3];
		this.IsText = new String[3];
		this.AtdtText = new String[3];
		this.BuffText = new String[3];
		this.AttackText = new String[3];
		this.AtclText = new String[2];
		
        this.IsText[0]="Ẩn thông báo";
        this.IsText[1]="Săn Boss";
        this.IsText[2]="Tự chuyển khu";
        
        this.AtdtText[0]="Auto xin đậu";
        this.AtdtText[1]="Auto cho đậu";
        this.AtdtText[2]="Auto thu đậu";
        
        this.BuffText[0]="Buff theo thời gian";
        this.BuffText[1]="Buff theo chỉ số";
        this.BuffText[2]="Không auto buff";
        
        this.AttackText[0]="Chỉ đánh quái thường";
        this.AttackText[1]="Chỉ đánh siêu quái";
        this.AttackText[2]="Đánh tất cả quái";
        
        this.AtclText[0]="Thực hiện tuần tự các điểm";
        this.AtclText[1]="Thực hiện độc lập";
        this.scSetup=new ScrollView(MainActivity.instance);
        this.setup = new LinearLayout(MainActivity.instance);
        // Views stack in the order they are added below.
        this.setup.setOrientation(LinearLayout.VERTICAL);
        this.setup.setBackgroundColor(-2236963);
        // A stored "1;0" checks the first box and leaves the second unchecked. The third also
        // stays unchecked because it has no token, and any token other than "1" likewise means
        // unchecked.
        String s = Rms.loadRMSString("vecCheck");
        String[] strings = s.split(";");
        for (int i = 0; i < this.generalCheckBoxes.length; ++i) {
            this.generalCheckBoxes[i] = this.CreateCheckBox(IsText[i]);
            if (i >= 0 && i < strings.length) {
                this.generalCheckBoxes[i].setChecked(strings[i].equals("1"));
            }
        }
        s = Rms.loadRMSString("vecAtdt");
        strings = s.split(";");
        for (int i = 0; i < this.Atdt.length; ++i) {
            this.Atdt[i] = this.CreateCheckBox(AtdtText[i]);
            if (i >= 0 && i < strings.length) {
                this.Atdt[i].setChecked(strings[i].equals("1"));
            }
        }
        
        this.tvTypeBuff=CreateTextView("Auto Buff:");
        s = Rms.loadRMSString("tgBuff");
        this.typeBuff=new RadioGroup(MainActivity.instance);
    	for (int i = 0; i < this.IsTypeBuff.length; ++i) {
    		this.IsTypeBuff[i] = this.CreateRadioButton(BuffText[i]);
    		// Setting the id to the index makes getCheckedRadioButtonId return 0, 1 or 2. That is
    		// the value save stores and the value this constructor indexes back with.
    		this.IsTypeBuff[i].setId(i);
    		this.typeBuff.addView(this.IsTypeBuff[i]);
    	}  
    	// Only the first part of "tgBuff" picks the button: "1;30;500;200" checks IsTypeBuff[1],
    	// and parts 1 to 3 fill the text fields further down.
    	this.IsTypeBuff[Integer.parseInt(s.split(";")[0])].setChecked(true);
    	
    	this.tvTypeAttack=CreateTextView("Tàn sát:");
        s = Rms.loadRMSString("TypeAttack");
        this.typeAttack=new RadioGroup(MainActivity.instance);
    	for (int i = 0; i < this.IsTypeAttack.length; ++i) {
    		this.IsTypeAttack[i] = this.CreateRadioButton(AttackText[i]);
    		this.IsTypeAttack[i].setId(i);
    		this.typeAttack.addView(this.IsTypeAttack[i]);
    	}  
    	// "TypeAttack" holds a single index; for example, "2" checks the third button.
    	this.IsTypeAttack[Integer.parseInt(s)].setChecked(true);
    	
    	s = Rms.loadRMSString("pickWhileAttack");
    	this.pickWhileAttack = this.CreateCheckBox("Nhặt đồ khi tàn sát");
    	this.pickWhileAttack.setChecked(s.equals("1"));
            
    	this.tvTypeAtcl=CreateTextView("Auto Click:");
        s = Rms.loadRMSString("TypeAtcl");
        this.typeAtcl=new RadioGroup(MainActivity.instance);
    	for (int i = 0; i < this.IsTypeAtcl.length; ++i) {
    		this.IsTypeAtcl[i] = this.CreateRadioButton(AtclText[i]);
    		this.IsTypeAtcl[i].setId(i);
    		this.typeAtcl.addView(this.IsTypeAtcl[i]);
    	}  
    	this.IsTypeAtcl[Integer.parseInt(s)].setChecked(true);
        this.tenboss = this.CreateTextView("Nhập tên boss, cách nhau dấu chấm phẩy(;)");
        this.ntboss = CreateEditText("Nhập tên boss, cách nhau dấu chấm phẩy(;)");
        s = Rms.loadRMSString("vecBoss");
        this.ntboss.setText(s);
        this.tvKhu = this.CreateTextView("Nhập khu, cách nhau dấu chấm phẩy(;)");
        this.nKhu = CreateEditText("Nhập khu, cách nhau dấu chấm phẩy(;)");
        s = Rms.loadRMSString("vecKhu");
        this.nKhu.setText(s);
        this.tvTB = CreateTextView("Tốc độ thông báo:");
        this.nTB=CreateEditText("Tốc độ thông báo");
        this.tvTimeCount = CreateTextView("Thời gian hiển thị kênh thế giới");
        this.nTimeCount=CreateEditText("Thời gian hiển thị kênh thế giới");
        // These two values are shown as stored text and are only parsed when OK is pressed.
        s = Rms.loadRMSString("tdTB");
        this.nTB.setText(s);
        s = Rms.loadRMSString("tdTimeCount");
        this.nTimeCount.setText(s);
        this.tvBuff = CreateTextView("Thời gian auto buff đậu (giây)");
        this.nBuff = CreateEditText("Thời gian auto buff đậu (giây)");
        this.tvHpmin = CreateTextView("HP tối thiểu:");
        this.nHpmin = CreateEditText("HP tối thiểu");
        this.tvKimin = CreateTextView("KI tối thiểu:");
        this.nKimin = CreateEditText("KI tối thiểu");
        // "tgBuff" is stored as type;seconds;hpMin;kiMin
        String[] Data = Rms.loadRMSString("tgBuff").split(";");
        this.nBuff.setText(Data[1]);
        this.nHpmin.setText(Data[2]);
        this.nKimin.setText(Data[3]);
        this.tvAtc=this.CreateTextView("Auto chat:");
        this.nAtc=this.CreateEditText("Nhập nội dung, cách nhau dấu chấm phẩy(;)");
        s = Rms.loadRMSString("vecAtc");
        this.nAtc.setText(s);
        this.bt = new Button(MainActivity.instance);
        this.bt.setText("OK");
        this.bt.setTextColor(Color.BLACK);
        // Everything assigned to Main before the try block takes effect even when a numeric field
        // later fails to parse.
        this.bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
            	// Because ids equal indexes, this is the position of the selected button in
            	// IsTypeBuff.
            	Main.typeBuff=Setup.this.typeBuff.getCheckedRadioButtonId();
            	Main.typeAttack=Setup.this.typeAttack.getCheckedRadioButtonId();
            	Main.apick=Setup.this.pickWhileAttack.isChecked();
            	Main.typeAtcl=Setup.this.typeAtcl.getCheckedRadioButtonId();
            	Main.ntboss=Setup.this.ntboss.getText().toString().trim();
            	Main.nKhu=Setup.this.nKhu.getText().toString().trim();
            	// All numeric fields are parsed before save(), so save() runs only when each of
            	// them parses; else a toast asks for digits and the form stays open.
            	try {
            		// Values are assigned to Main one by one, so if a later field fails, the
            		// earlier ones in this block are already updated.
            		int tsdelay=Integer.parseInt(Setup.this.nTB.getText().toString().trim());
            		Main.xchatvip=tsdelay;
            		int time=Integer.parseInt(Setup.this.nTimeCount.getText().toString().trim());
            		Main.timeCountInfoItem=time;
            		long t=Long.parseLong(Setup.this.nBuff.getText().toString().trim());
            		// The field is entered in seconds and Main.timeAutoBuff receives milliseconds,
            		// so 30 becomes 30000.
            		Main.timeAutoBuff=t*1000;
            		Main.Hpmin=Integer.parseInt(Setup.this.nHpmin.getText().toString().trim());
            		Main.Kimin=Integer.parseInt(Setup.this.nKimin.getText().toString().trim());
            	} catch (NumberFormatException e) {
            		Toast.makeText(MainActivity.instance, "Chỉ nhập số", Toast.LENGTH_SHORT).show();
            		return;
            	}
            	// "hi;bye" yields two messages, while an empty field yields a single empty string.
            	Main.Atcs=Setup.this.nAtc.getText().toString().trim().split(";");
            	// save persists the form and also updates Main.bool and Main.Atdt, which the lines
            	// above do not set. After that the main view returns and muaban runs.
            	Setup.this.save();
            	MainActivity.instance.setContentView(MainActivity.mainView);
            	ActionListener.muaban();
            }
        });
    {
        // The order of the addView calls is the on-screen order, from top to bottom.
        for (final CheckBox cb: this.generalCheckBoxes) {
            this.setup.addView(cb);
        }
        for (int i = 0; i < this.Atdt.length; ++i) {
            this.setup.addView(this.Atdt[i]);
        }
        this.setup.addView(this.tvTypeBuff);
        this.setup.addView(this.typeBuff);
        this.setup.addView(this.tvTypeAttack);
        this.setup.addView(this.typeAttack);
        this.setup.addView(this.pickWhileAttack);
        this.setup.addView(this.tvTypeAtcl);
        this.setup.addView(this.typeAtcl);
        this.setup.addView(this.tenboss);
        this.setup.addView(this.ntboss);
        this.setup.addView(this.tvKhu);
        this.setup.addView(this.nKhu);
        this.setup.addView(this.tvTB);
        this.setup.addView(this.nTB);
        this.setup.addView(this.tvTimeCount);
        this.setup.addView(this.nTimeCount);
        this.setup.addView(this.tvBuff);
        this.setup.addView(this.nBuff);
        this.setup.addView(this.tvHpmin);
        this.setup.addView(this.nHpmin);
        this.setup.addView(this.tvKimin);
        this.setup.addView(this.nKimin);
        this.setup.addView(this.tvAtc);
        this.setup.addView(this.nAtc);
        this.setup.addView(this.bt);
        // A ScrollView takes one child, so the whole form goes in through this layout.
        this.scSetup.addView(this.setup);
    }
    }
    
    public CheckBox CreateCheckBox(final String s) {
        final CheckBox cb = new CheckBox(MainActivity.instance);
        cb.setTextColor(Color.BLACK);
        cb.setText(s);
        return cb;
    }
    
    public EditText CreateEditText(final String s) {
        final EditText et = new EditText(MainActivity.instance);
        et.setTextColor(Color.BLACK);
        et.setHintTextColor(Color.GRAY);
        et.setHint(s);
        return et;
    }
    
    public RadioButton CreateRadioButton(final String s) {
        final RadioButton cb = new RadioButton(MainActivity.instance);
        cb.setTextColor(Color.BLACK);
        cb.setText(s);
        return cb;
    }
    
    public TextView CreateTextView(String s) {
        final TextView tv = new TextView(MainActivity.instance);
        tv.setTextColor(Color.BLACK);
        tv.setText(s);
        return tv;
    }
    
    /**
     * Reads the widgets rather than the Main fields and writes each key in the format the
     * constructor parses.
     */
    public void save() {
        String s = "";
        for (int i = 0; i < this.generalCheckBoxes.length; ++i) {
            if (this.generalCheckBoxes[i].isChecked()) {
                s = s + "1;";
            }
            else {
                s = s + "0;";
            }
            Main.bool[i] = this.generalCheckBoxes[i].isChecked();
        }
        // Each box adds "1;" or "0;". For true, false, true the string is "1;0;1;", and the
        // substring drops the last ";" so "1;0;1" is stored.
        Rms.saveRMSString("vecCheck",s.substring(0,s.length()-1));
        s = "";
        for (int i = 0; i < this.Atdt.length; ++i) {
            if (this.Atdt[i].isChecked()) {
                s = s + "1;";
            }
            else {
                s = s + "0;";
            }
            // Main.bool and Main.Atdt need at least three entries, since the indexes follow the
            // check box arrays.
            Main.Atdt[i] = this.Atdt[i].isChecked();
        }
        Rms.saveRMSString("vecAtdt",s.substring(0,s.length()-1));
        // For example, buff choice 1 with fields "30", "500" and "200" stores "1;30;500;200",
        // matching the four parts read back in the constructor. The fields are stored as typed,
        // only trimmed.
        s=this.typeBuff.getCheckedRadioButtonId()+";"+this.nBuff.getText().toString().trim()+";"+this.nHpmin.getText().toString().trim()+";"+this.nKimin.getText().toString().trim();
        Rms.saveRMSString("tgBuff",s);
        s="";
        // Appending the int to "" stores its decimal text, for example "2".
        s+=this.typeAttack.getCheckedRadioButtonId();
        Rms.saveRMSString("TypeAttack",s);
        if (this.pickWhileAttack.isChecked()) {
        	s="1";
        }
        else
        {
        	s="0";
        }
        Rms.saveRMSString("pickWhileAttack",s);
        s="";
        s+=this.typeAtcl.getCheckedRadioButtonId();
        Rms.saveRMSString("TypeAtcl",s);
        s = this.ntboss.getText().toString().trim();
        Rms.saveRMSString("vecBoss", s);
        s = this.nKhu.getText().toString().trim();
        Rms.saveRMSString("vecKhu", s);
        s = this.nTB.getText().toString().trim();
        Rms.saveRMSString("tdTB", s);
        s = this.nTimeCount.getText().toString().trim();
        Rms.saveRMSString("tdTimeCount", s);
        s = this.nAtc.getText().toString().trim();
        Rms.saveRMSString("vecAtc", s);
    }
    
    public void showSetup() {
		// Uses the gI instance's scroll view rather than this. It replaces the whole activity
		// content until OK restores mainView.
		MainActivity.instance.setContentView(Setup.gI().scSetup);
    }
}
