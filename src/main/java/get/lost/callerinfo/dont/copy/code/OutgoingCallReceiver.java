/*
 * Shows a caller-info overlay when the user dials out. onReceive reads the overlay position and
 * the enable flags saved by the settings screen, skips numbers holding *, # or spaces, looks up a
 * contact name, then calls showCallerInfo. That method cuts an operator prefix from the number and
 * queries OperatorLookup with it. For each returned record it builds a custom toast showing an
 * icon, the name or number, the operator and the state. Pakistani prefixes skip the database and
 * use a fixed two-digit table. Fields carry the context, prefix, name and flags from onReceive
 * into the later calls, so onReceive must run first.
 */
package get.lost.callerinfo.dont.copy.code;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cool.monkey.caller.name.address.incorporation.R;
import cool.monkey.caller.name.address.incorporation.model.OperatorInfo;

import java.util.List;

public class OutgoingCallReceiver extends BroadcastReceiver {
	public boolean enabled;
	public boolean incomingEnabled,outgoingEnabled;
	cool.monkey.caller.name.address.incorporation.database.OperatorLookup operatorDb;
	 String callerName;
	 Toast toast;
	 public Context context;
	 int position=0;
	 SharedPreferences prefs;
	 List operatorInfos;
	 Boolean pending = false;
	 int screenWidth;
	 String prefix;
	 Integer [] pakistanIcons={R.drawable.invalid,R.drawable.moblink,R.drawable.telenor,R.drawable.ufone,R.drawable.warid,
	 		 R.drawable.zong};
	 /**
	  * Only showCallerInfo writes this, and only ever to true. While it is true, the database
	  * lookup is skipped.
	  */
	 Boolean isPakistan=false;
	 int digits;
	 /**
	  * Indexed directly by each record's icon value. It mirrors operatorIcons in
	  * Cool_Search_CallActivity.
	  */
	 Integer [] indiaIcons={R.drawable.invalid,R.drawable.aircel,R.drawable.airtel,R.drawable.bsnlcdma,R.drawable.bsnlgsm,
			R.drawable.datacom,R.drawable.mtnldolphin,R.drawable.etisalatindia,R.drawable.idea,R.drawable.loopmobile,
			R.drawable.mtsindia,R.drawable.pingcdma,R.drawable.reliancemobilecdma,R.drawable.reliancemobilegsm,
			R.drawable.spicecommunications,R.drawable.stel,R.drawable.ttewntyfour,R.drawable.tatadocomo,R.drawable.tataindicom,
			R.drawable.uninor,R.drawable.virginmobilecdma,R.drawable.virginmobilegsm,R.drawable.vodafone,R.drawable.videoconmobile,
			R.drawable.reliancejio};
	 
	 
	 /**
	  * Runs the ToastRepeater on the receiver's own thread, because run() is called directly and
	  * not through a Thread. showCallerInfo sets up the toast field just before each call.
	  */
	 private void showToast() {
		 new ToastRepeater(this).run();
		}
	 
	 public void showCallerInfo(String phoneNumber){
		 	
		 	// Empty numbers and numbers of four characters or fewer skip prefix extraction, so the
		 	// query below uses whatever prefix already holds, which is null on a fresh receiver.
		 	if (phoneNumber.length() > 0) {
		 		if (phoneNumber.length() > 4) {

		 			try {
				 		// contains() matches anywhere in the number, so branch order decides the
				 		// result. For example, "+919876543210" gives "9876", "+14165551234" gives
				 		// "416", and "+923001234567" gives "300". A leading 91 or 92 without "+"
				 		// is a country code only on numbers longer than ten digits. A number too
				 		// short for its branch throws in substring and leaves prefix unchanged.
				 		if (phoneNumber.contains("+91")) {
				 			prefix=phoneNumber.substring(3,7);
						} else if (phoneNumber.contains("+1")) {
							prefix=phoneNumber.substring(2,5);
						}else if (phoneNumber.contains("+001")) {
							prefix=phoneNumber.substring(4,7);
						}else if (phoneNumber.contains("+92")) {
							prefix=phoneNumber.substring(3,6);
							isPakistan=true;
						}else if(phoneNumber.length() > 10 && phoneNumber.substring(0, 2).contains("91")){
							prefix=phoneNumber.substring(2,6);
						}else if(phoneNumber.length() > 10 && phoneNumber.substring(0, 2).contains("92")){
							isPakistan=true;
							prefix=phoneNumber.substring(2,5);
						}else if(phoneNumber.substring(0, 1).contains("1")){
							prefix=phoneNumber.substring(1,4);
						}else if(phoneNumber.substring(0, 3).contains("001")){
							prefix=phoneNumber.substring(3,6);
						}else if (phoneNumber.substring(0, 1).contains("0")) {
							prefix=phoneNumber.substring(1,5);
						}else if (phoneNumber.substring(0, 1).contains("+")) {
							prefix=phoneNumber.substring(1,5);
						}else {
							prefix=phoneNumber.substring(0,4);
						}	
					} catch (Exception e) {
					}
		 			
		 		}
		 	
					
					
			}
		 	
		 	try {
				 
				// Builds a fresh lookup object on each call from the context saved by onReceive.
				// Pakistani numbers leave operatorInfos null, so control falls to the fixed table
				// in the else branch.
				operatorDb=new cool.monkey.caller.name.address.incorporation.database.OperatorLookup(context);
				if (!isPakistan) {
					operatorInfos = operatorDb.getOperators(prefix);

				}else{
					operatorInfos=null;
				}
			} catch (Exception e) {
				operatorInfos=null;
			}
				try {
					if (operatorInfos != null && operatorInfos.size() > 0) {
							// Each returned record builds and shows its own toast, so several
							// matches show one after another.
							for (Object element : operatorInfos) {

								OperatorInfo info = (OperatorInfo) element;

								Log.d("Name: ", "OperatorName: " + info.getOperatorName()
										+ " ,State Name: " + info.getStateName()
										+ " ,Icon Val: " + info.getIconValue());
								toast = new Toast(context);
								// position comes from the pos setting. 1 centres the toast, 2 puts
								// it at the bottom, and 0 or any other value puts it at the top,
								// each stretched to full width.
								if (position == 1) {
									toast.setGravity(
											Gravity.CENTER | Gravity.FILL_HORIZONTAL, 0, 0);
								} else if (position == 2) {
									toast.setGravity(
											Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0,
											0);
								} else {
									toast.setGravity(Gravity.TOP
											| Gravity.FILL_HORIZONTAL, 0, 0);
								}
								
								LinearLayout linlayout=new LinearLayout(context);
								LayoutParams layoutparams=new LayoutParams(
										LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
								linlayout.setLayoutParams(layoutparams);
								linlayout.setOrientation(LinearLayout.HORIZONTAL);
								linlayout.setBackgroundColor(Color.BLACK);
								
								linlayout.setPadding(2, 4, 2, 4);
								
								TextView toastTxt = new TextView(context);
								// A contact name found in onReceive replaces the raw number on the
								// first line.
								if (callerName==null) {
									toastTxt.setText(" "+phoneNumber+"\n "+info.getOperatorName()+"\n "+info.getStateName());
								}else{
									toastTxt.setText(" "+callerName+"\n "+info.getOperatorName()+"\n "+info.getStateName());
								}
								
								ImageView icon=new ImageView(context);
								
								// Width in pixels picks the text size. Below 360 gives 15, 360 to
								// 499 gives 16, and 500 or more gives 17 with doubled padding, so
								// a 480-pixel screen gets 16.
								if (screenWidth < 360) {
									
									toastTxt.setTextSize(15);
									
								} else if (screenWidth < 500) {
									toastTxt.setTextSize(16);
									
								} else {
									icon.setPadding(2, 4, 2, 4);
									linlayout.setPadding(4, 8, 4, 8);
									toastTxt.setTextSize(17);
								
								}

								
								toastTxt.setTypeface(Typeface.DEFAULT_BOLD);
								toastTxt.setTextColor(Color.WHITE);
								
								// An icon value outside 0 to 24 throws here, and the outer catch
								// then drops this record and any later ones without a toast.
								icon.setImageResource(indiaIcons[info.getIconValue()]);
								

								linlayout.addView(icon);
								
								
								linlayout.addView(toastTxt);
								toast.setView(linlayout);

								toast.setDuration(Toast.LENGTH_LONG);
								
								showToast();
							}
							
							
						}else{
							
							// Reached when the database gave nothing or was skipped. Only
							// Pakistani numbers get a second chance, and all others get the
							// "Number not found" toast.
							if (isPakistan) {
								
								// Keeps two digits of the three-digit prefix; for example, "300"
								// from "+923001234567" becomes "30". A null or one-character
								// prefix throws, and the outer catch shows nothing.
								prefix=prefix.substring(0, 2);

								// Only prefixes 30 to 35 are recognised, and other two-digit
								// values fall through to "Number not found".
								if (prefix.equals("31")||prefix.equals("32")||prefix.equals("33")||prefix.equals("34")||
										prefix.equals("35")||prefix.equals("30")) {
									toast = new Toast(context);
									if (position == 1) {
										toast.setGravity(
												Gravity.CENTER | Gravity.FILL_HORIZONTAL, 0, 0);
									} else if (position == 2) {
										toast.setGravity(
												Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0,
												0);
									} else {
										toast.setGravity(Gravity.TOP
												| Gravity.FILL_HORIZONTAL, 0, 0);
									}
									
									LinearLayout linlayout=new LinearLayout(context);
									LayoutParams layoutparams=new LayoutParams(
											LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									linlayout.setLayoutParams(layoutparams);
									linlayout.setOrientation(LinearLayout.HORIZONTAL);
									linlayout.setBackgroundColor(Color.BLACK);
									
									linlayout.setPadding(2, 4, 2, 4);
									
									TextView toastTxt = new TextView(context);
									
									String operatorname = "";
									ImageView icon=new ImageView(context);
								
									
									// Prefix 30 uses icon slot 1, 31 slot 5, 32 slot 4, 33 slot 3,
									// 34 slot 2, and 35 the invalid icon in slot 0.
									if (prefix.equals("30")) {
										operatorname="Mobilink";
										icon.setImageResource(pakistanIcons[1]);
										
									}else if (prefix.equals("31")) {
										operatorname="ZONG";
										icon.setImageResource(pakistanIcons[5]);
									}else if (prefix.equals("32")) {
										operatorname="Warid";
										icon.setImageResource(pakistanIcons[4]);
									}else if (prefix.equals("33")) {
										operatorname="Ufone";
										icon.setImageResource(pakistanIcons[3]);
									}else if (prefix.equals("34")) {
										operatorname="Telenor";
										icon.setImageResource(pakistanIcons[2]);
									}else if (prefix.equals("35")) {
										operatorname="SCOM";
										icon.setImageResource(pakistanIcons[0]);
									}
									
									
								
									if (callerName==null) {
										toastTxt.setText(" "+phoneNumber+"\n "+operatorname+"\n Pakistan");
									}else{
										toastTxt.setText(" "+callerName+"\n "+operatorname+"\n Pakistan");
									}
									
								

									
									linlayout.addView(icon);
									
									if (screenWidth < 360) {
										
										toastTxt.setTextSize(15);
										
									} else if (screenWidth < 500) {
										toastTxt.setTextSize(16);
										
									} else {
										icon.setPadding(2, 4, 2, 4);
										linlayout.setPadding(4, 8, 4, 8);
										toastTxt.setTextSize(17);
									
									}

									
									toastTxt.setTypeface(Typeface.DEFAULT_BOLD);
									toastTxt.setTextColor(Color.WHITE);
									linlayout.addView(toastTxt);
									toast.setView(linlayout);

									toast.setDuration(Toast.LENGTH_LONG);

									showToast();
									
								}else {
									Toast.makeText(
											context,
											"Number not found",
											Toast.LENGTH_SHORT).show();
								}
								
							}else {
								Toast.makeText(
										context,
										"Number not found",
										Toast.LENGTH_SHORT).show();
							}
							
							
						}
				} catch (Exception e) {
				}
					
				
				
				
				

			
	 }
	
	 @Override
	public void onReceive(final Context context, Intent intent) {
		try {

			this.context = context;
			prefs = PreferenceManager.getDefaultSharedPreferences(this.context);

			if (intent.getExtras() != null) {
				try {
					// If pos is not a number, parseInt throws before the two flags are read. They
					// keep their previous values, false on a fresh receiver, and no overlay
					// appears.
					position = Integer.parseInt(prefs.getString("pos", "0"));
					
					incomingEnabled = prefs.getBoolean("inChecked", true);
					outgoingEnabled = prefs.getBoolean("outChecked", true);
				} catch (Exception e) {
				}

				if (outgoingEnabled) {

					screenWidth = context.getResources().getDisplayMetrics().widthPixels;

					// A missing number extra makes trim() throw, and the outer catch then ends the
					// broadcast silently.
					String phoneNumber = intent
							.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
							.trim();
					
					// Numbers containing *, # or an inner space are skipped entirely; trim has
					// already removed outer spaces.
					if (!phoneNumber.contains("*") && !phoneNumber.contains("#") && !phoneNumber.contains(" ")) {
						
						try {
							
							Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, 
						     		  Uri.encode(phoneNumber));           
						    // Takes the display name of the first matching contact. With no match,
						    // callerName keeps its earlier value, null on a fresh receiver, while
						    // a failed query sets it to null.
						    Cursor c = context.getContentResolver().query(uri,new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);        
						    if (c.moveToFirst())
						    {
						        callerName = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
						    }
						    c.close();
						} catch (Exception e) {
							callerName=null;
						}
						
						showCallerInfo(phoneNumber);
					
					}

					
				}

			}
		} catch (Exception e) {

		}
		
		
	}

	

}
