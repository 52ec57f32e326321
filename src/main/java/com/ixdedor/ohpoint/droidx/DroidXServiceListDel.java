/*
 * Shows a list of scan results passed in by the launching intent and lets the user delete checked
 * file entries or hand checked package entries to another activity, one package at a time. Every
 * lifecycle callback and public method forwards to dispatch with an integer id, and dispatch's
 * switch holds the actual work. The keys, scanResults and displayItems lists are filled together
 * at startup, so one index refers to the same row in all three and in the adapter. A package
 * removal sets totalRemoveCount and nextIndex, starts one activity, and onActivityResult starts
 * the next until the count is reached. Closing counts the entries that still exist, shows that
 * number in a toast and finishes.
 */
package com.ixdedor.ohpoint.droidx;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdedor.ohpoint.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import net.melvivio.droidx3.engine.ScanResult;

import app.support.ServiceCheckListener;
import app.support.DecodeStep;
import app.support.JsDialogResponder;
import app.support.TouchListenerAdapter;
import app.support.KeyTable;
import app.support.BuildInfo;
import app.support.RandomSource;
import app.support.MixedRandomSource;
import app.support.RandomSource2;
import app.support.StringCursor;
import app.support.DialogClickListener2;
import app.support.IntroRequest;
import app.support.ScanResultAdapter;
import app.support.PcgRandom;
import app.support.CentralDirectory;
import app.support.StringDecoder3;
import app.support.ResponseListener;
import app.support.UpdateHandler;
import app.support.TaskRegistry;
import app.support.GeolocationPermissionHandler;
import app.support.RandomSource4;
import app.support.LineEnumeration;
import app.support.SlotStore;
import app.support.SeedTable;

public class DroidXServiceListDel extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Header text showing the scanned count and the detected count, filled once from the intent
	 * extras.
	 */
	public TextView summaryView = null;
	/**
	 * List of result rows; it gets its adapter only after the rows have been built during
	 * creation.
	 */
	public ListView listView = null;
	/**
	 * Bundle keys, one per row; a key is either tested against a prefix to mark a package entry or
	 * used directly as a file path.
	 */
	public ArrayList<String> keys = null;
	/**
	 * One display line per row, in bundle iteration order; the adapter shows exactly this list.
	 */
	public ArrayList<String> displayItems = null;
	/**
	 * Scan result for each row, which may be null when the bundle value was null; such rows are
	 * skipped by both the counting and the removal code.
	 */
	public ArrayList<ScanResult> scanResults = null;
	/**
	 * Package names collected on the latest remove click; it is replaced on each click, and
	 * nextIndex walks through it.
	 */
	public ArrayList<String> packageNamesToRemove = null;
	/**
	 * Position in packageNamesToRemove of the next package to start; it is incremented right after
	 * each start.
	 */
	public int nextIndex = 0;
	/**
	 * Number of packages in the current removal run; onActivityResult compares nextIndex against
	 * it to decide whether to continue.
	 */
	public int totalRemoveCount = 0;
	/**
	 * Row adapter over displayItems; it stays null until creation builds it, which the select-all
	 * handler checks for.
	 */
	public ScanResultAdapter adapter = null;

	/**
	 * Runs through dispatch; it must run after setContentView, because the view lookups need the
	 * inflated layout.
	 */
	private void initViews() {
		dispatch(138322);
	}

	// All lifecycle and handler work of this screen is routed through this switch.
	private Object dispatch(int id, Object... args) {
		// Any throwable from a case, including a cause unwrapped from a reflective call, is
		// rethrown unchecked by sneakyThrow.
		try {
			// The case is chosen from the id modulo a runtime-derived value, so an id's case
			// cannot be read from the id alone.
			switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
				case 23:
					// select-all checkbox toggled
				{
					CompoundButton button = (CompoundButton) args[0];
					boolean checked = (Boolean) args[1];
					ScanResultAdapter adapter = this.adapter;
					// A checkbox change can arrive before the adapter exists, so the null check
					// prevents a crash.
					if (adapter != null) {
						adapter.checkAll(checked);
						// The rows redraw only after notifyDataSetChanged, which is needed because
						// checkAll changes state the views already show.
						this.adapter.notifyDataSetChanged();
					}
					break;
				}
				case 24:
					// count the entries that are still present, report them and finish
				{
					int remaining = 0;
					// Loops to the adapter's count but indexes keys and scanResults, which relies
					// on the three lists being the same length.
					for (int index = 0; index < this.adapter.getCount(); index++) {
						if (scanResults.get(index) == null) {
							continue;
						}
						String key = keys.get(index);
						// Builds a prefix by mapping each code point through DecodeStep, shifting
						// it by a seed-and-position offset and mapping it back; the other loops in
						// this method build their strings the same way with different offsets.
						short prefixSeed = (short) (RandomSource4.randomInt() ^ 0x7694);
						int[] prefixCodes = new int["".length()];
						StringCursor prefixCursor = new StringCursor("");
						int prefixLength = 0;
						while (prefixCursor.hasNext()) {
							int cp = prefixCursor.next();
							DecodeStep step = DecodeStep.of(cp);
							prefixCodes[prefixLength] = step.fromValue(prefixSeed + prefixSeed + prefixLength + step.toValue(cp));
							prefixLength++;
						}
						present: {
							// Keys with the prefix are checked as installed packages; any other
							// key is checked as a file.
							if (key.startsWith(new String(prefixCodes, 0, prefixLength))) {
								// a package entry counts while the package manager can still resolve it
								PackageManager.NameNotFoundException error;
								notFound: {
									Context context;
									try {
										if (false) {
											throw (PackageManager.NameNotFoundException) null;
										}
										context = getApplicationContext();
									} catch (PackageManager.NameNotFoundException ex) {
										error = ex;
										break notFound;
									}
									short contextSeed = (short) (SeedTable.getIntSeed() ^ 0xffffafed);
									int[] contextCodes = new int["".length()];
									StringCursor contextCursor = new StringCursor("");
									int contextLength = 0;
									while (contextCursor.hasNext()) {
										int cp = contextCursor.next();
										DecodeStep step = DecodeStep.of(cp);
										contextCodes[contextLength] = step.fromValue(contextSeed + contextSeed + contextSeed + contextLength + step.toValue(cp));
										contextLength++;
									}
									String contextClassName = new String(contextCodes, 0, contextLength);
									resolve: {
										Class contextClass;
										Class[] getterParams;
										Object[] getterArgs;
										try {
											if (false) {
												throw (PackageManager.NameNotFoundException) null;
											}
											// The context class is loaded by the name just built,
											// and its no-argument getter is then called on the
											// application context to get the PackageManager.
											contextClass = Class.forName(contextClassName);
											getterParams = new Class[0];
											getterArgs = new Object[0];
										} catch (PackageManager.NameNotFoundException ex) {
											error = ex;
											break resolve;
										}
										String getterName = LineEnumeration.decode("", (short) (PcgRandom.seedInt() ^ 0xffffe163),
												(short) (PcgRandom.seedInt() ^ 0xffffec8e));
										PackageManager manager;
										String packageName;
										try {
											Method getter = contextClass.getMethod(getterName, getterParams);
											Object result;
											try {
												getter.setAccessible(true);
												result = getter.invoke(context, getterArgs);
											} catch (InvocationTargetException ex) {
												// The wrapper is unwrapped so that a
												// NameNotFoundException thrown by the invoked method
												// reaches the catch clauses below.
												throw ex.getCause();
											}
											manager = (PackageManager) result;
											packageName = scanResults.get(index).getPackageName();
										} catch (PackageManager.NameNotFoundException ex) {
											error = ex;
											break resolve;
										}
										short managerSeed = (short) (MixedRandomSource.nextInt() ^ 0xfffff2c1);
										int[] managerCodes = new int["".length()];
										StringCursor managerCursor = new StringCursor("");
										int managerLength = 0;
										while (managerCursor.hasNext()) {
											int cp = managerCursor.next();
											DecodeStep step = DecodeStep.of(cp);
											managerCodes[managerLength] = step.fromValue(step.toValue(cp) - (KeyTable.KEYS[managerLength % KeyTable.KEYS.length] ^ managerSeed + managerLength));
											managerLength++;
										}
										String managerClassName = new String(managerCodes, 0, managerLength);
										Class managerClass;
										Class[] lookupParams;
										try {
											if (false) {
												throw (PackageManager.NameNotFoundException) null;
											}
											managerClass = Class.forName(managerClassName);
											lookupParams = new Class[2];
										} catch (PackageManager.NameNotFoundException ex) {
											error = ex;
											break resolve;
										}
										short paramSeed = (short) (RandomSource2.nextInt() ^ 0x6d13);
										short paramOffset = (short) (RandomSource2.nextInt() ^ 0x4f9a);
										int[] paramCodes = new int["".length()];
										StringCursor paramCursor = new StringCursor("");
										int paramLength = 0;
										while (paramCursor.hasNext()) {
											int cp = paramCursor.next();
											DecodeStep step = DecodeStep.of(cp);
											paramCodes[paramLength] = step.fromValue(step.toValue(cp) - (paramSeed + paramLength) + paramOffset);
											paramLength++;
										}
										String paramClassName = new String(paramCodes, 0, paramLength);
										Object[] lookupArgs;
										try {
											if (false) {
												throw (PackageManager.NameNotFoundException) null;
											}
											lookupParams[0] = Class.forName(paramClassName);
											lookupParams[1] = int.class;
											// The lookup takes the package name and a flags value
											// of 0.
											lookupArgs = new Object[]{packageName, 0};
										} catch (PackageManager.NameNotFoundException ex) {
											error = ex;
											break resolve;
										}
										short lookupSeed = (short) (RandomSource4.randomInt() ^ 0x448a);
										int[] lookupCodes = new int["".length()];
										StringCursor lookupCursor = new StringCursor("");
										int lookupLength = 0;
										while (lookupCursor.hasNext()) {
											int cp = lookupCursor.next();
											DecodeStep step = DecodeStep.of(cp);
											lookupCodes[lookupLength] = step.fromValue(step.toValue(cp) - (lookupSeed + lookupSeed + lookupLength));
											lookupLength++;
										}
										String lookupName = new String(lookupCodes, 0, lookupLength);
										try {
											Method lookup = managerClass.getMethod(lookupName, lookupParams);
											try {
												lookup.setAccessible(true);
												lookup.invoke(manager, lookupArgs);
												// A lookup that returns normally means the package
												// is still installed, so control leaves the present
												// block and reaches the count increment.
												break present;
											} catch (InvocationTargetException ex) {
												throw ex.getCause();
											}
										} catch (PackageManager.NameNotFoundException ex) {
											error = ex;
										}
									}
								}
								short messageSeed = (short) (RandomSource.nextInt2() ^ 0xffff9faa);
								short messageStep = (short) (RandomSource.nextInt2() ^ 0xffffea49);
								int[] messageCodes = new int["".length()];
								StringCursor messageCursor = new StringCursor("");
								int messageLength = 0;
								while (messageCursor.hasNext()) {
									int cp = messageCursor.next();
									DecodeStep step = DecodeStep.of(cp);
									messageCodes[messageLength] = step.fromValue(step.toValue(cp) - (KeyTable.KEYS[messageLength % KeyTable.KEYS.length] ^ messageLength * messageStep + messageSeed));
									messageLength++;
								}
								new String(messageCodes, 0, messageLength);
								error.getMessage();
								// A package that cannot be found is not counted.
								continue;
							}
							// Any other entry counts only while the file at its target path still
							// exists; for example, a deleted file is skipped here.
							if (!new File(scanResults.get(index).getTargetPath()).exists()) {
								continue;
							}
						}
						remaining++;
					}
					UpdateHandler handler = new UpdateHandler();
					// Sends what 0 with this activity as the message object, before the toast and
					// finish.
					handler.sendMessage(handler.obtainMessage(0, 0, 0, this));
					// A placeholder in the resource string is replaced with the remaining count,
					// so three surviving entries appear as 3 in the toast.
					String message = getString(R.string.dx_msg_scanresult_remain_malware)
							.replace(IntroRequest.decode("", (short) (SlotStore.nextValue() ^ 0x664f)), Integer.toString(remaining));
					// Duration 0 is Toast.LENGTH_SHORT.
					Toast.makeText(getApplicationContext(), message, 0).show();
					finish();
					break;
				}
				case 28:
					// start the activity for the next queued package
				{
					Intent intent = new Intent(CentralDirectory.decode("",
							(short) (RandomSource2.nextInt() ^ 0x67eb), (short) (RandomSource2.nextInt() ^ 0x5308)));
					// The caller guarantees that nextIndex is below the list size; for the first
					// call startRemoval resets it to 0.
					String packageName = packageNamesToRemove.get(nextIndex);
					// The package name goes into the data Uri with a built scheme and no fragment.
					intent.setData(Uri.fromParts(BuildInfo.decode("", (short) (RandomSource4.randomInt() ^ 0x6ebf)),
							packageName, null));
					TaskRegistry.runPendingTasks();
					// Request code 1 is what the result handler checks before moving on to the
					// next package.
					startActivityForResult(intent, 1);
					// The index advances now, so when the result arrives it already points at the
					// following package.
					nextIndex++;
					break;
				}
				case 29:
					// read the scan results from the intent and build the list rows and summary
				{
					Intent intent = (Intent) args[0];
					// The scan results arrive as a Bundle extra, with one entry per result keyed
					// by a string.
					Bundle results = intent.getBundleExtra(ResponseListener.decode("",
							(short) (MixedRandomSource.nextInt() ^ 0xffff8651), (short) (MixedRandomSource.nextInt() ^ 0xfffff701)));
					// The lists are created only when null, so a repeated call would append rows
					// instead of replacing them.
					if (keys == null) {
						keys = new ArrayList<>();
					}
					if (displayItems == null) {
						displayItems = new ArrayList<>();
					}
					if (scanResults == null) {
						scanResults = new ArrayList<>();
					}
					// Rows are numbered from 1 in bundle key order.
					int number = 1;
					for (String key : results.keySet()) {
						ScanResult result = (ScanResult) results.get(key);
						StringBuilder builder = new StringBuilder(IntroRequest.decode("", (short) (SlotStore.nextValue() ^ 0x429c)));
						int nextNumber = number + 1;
						StringBuilder numbered = builder.append(Integer.toString(number));
						short numberSeed = (short) (RandomSource2.nextInt() ^ 0x7e93);
						short numberStep = (short) (RandomSource2.nextInt() ^ 0x57d5);
						int[] numberCodes = new int["".length()];
						StringCursor numberCursor = new StringCursor("");
						int numberLength = 0;
						while (numberCursor.hasNext()) {
							int cp = numberCursor.next();
							DecodeStep step = DecodeStep.of(cp);
							numberCodes[numberLength] = step.fromValue(step.toValue(cp) - (numberLength * numberStep ^ numberSeed));
							numberLength++;
						}
						String header = numbered.append(new String(numberCodes, 0, numberLength)).toString();
						String line;
						// A non-null result gives a line with its package name, description and
						// target path; a null result gives only the header and a fixed text.
						if (result != null) {
							StringBuilder lineBuilder = new StringBuilder().append(header);
							short packageSeed = (short) (SeedTable.getIntSeed() ^ 0xffffa3dc);
							int[] packageCodes = new int["".length()];
							StringCursor packageCursor = new StringCursor("");
							int packageLength = 0;
							while (packageCursor.hasNext()) {
								int cp = packageCursor.next();
								DecodeStep step = DecodeStep.of(cp);
								packageCodes[packageLength] = step.fromValue(step.toValue(cp) - (packageSeed + packageSeed + packageSeed + packageLength));
								packageLength++;
							}
							StringBuilder withPackage = lineBuilder.append(new String(packageCodes, 0, packageLength))
									.append(result.getPackageName());
							short descriptionSeed = (short) (SlotStore.nextValue() ^ 0x5d9f);
							int[] descriptionCodes = new int["".length()];
							StringCursor descriptionCursor = new StringCursor("");
							int descriptionLength = 0;
							while (descriptionCursor.hasNext()) {
								int cp = descriptionCursor.next();
								DecodeStep step = DecodeStep.of(cp);
								descriptionCodes[descriptionLength] = step.fromValue((descriptionSeed ^ descriptionLength) + step.toValue(cp));
								descriptionLength++;
							}
							line = withPackage.append(new String(descriptionCodes, 0, descriptionLength)).append(result.getDescription())
									.append(DialogClickListener2.decode("", (short) (RandomSource4.randomInt() ^ 0x5ea2)))
									.append(result.getTargetPath()).toString();
						} else {
							line = header + JsDialogResponder.decode("",
									(short) (RandomSource.nextInt2() ^ 0xffffb5ac), (short) (RandomSource.nextInt2() ^ 0xffffdcd1));
						}
						// All three lists are appended at the same point, which keeps their
						// indices aligned.
						keys.add(key);
						scanResults.add(result);
						displayItems.add(line);
						number = nextNumber;
					}
					short countSeed = (short) (RandomSource2.nextInt() ^ 0x791c);
					short countStep = (short) (RandomSource2.nextInt() ^ 0xd95);
					int[] countCodes = new int["".length()];
					StringCursor countCursor = new StringCursor("");
					int countLength = 0;
					while (countCursor.hasNext()) {
						int cp = countCursor.next();
						DecodeStep step = DecodeStep.of(cp);
						int value = step.toValue(cp);
						countCodes[countLength] = step.fromValue((KeyTable.KEYS[countLength % KeyTable.KEYS.length] ^ countSeed + countSeed + countLength * countStep) + value);
						countLength++;
					}
					// The scanned count is read from an int extra and defaults to 0 when absent.
					int scannedCount = intent.getIntExtra(new String(countCodes, 0, countLength), 0);
					TextView summaryView = this.summaryView;
					StringBuilder summary = new StringBuilder()
							.append(getString(R.string.dx_txt_scanresult_scan_number));
					short separatorSeed = (short) (PcgRandom.seedInt() ^ 0xfffffc05);
					short separatorStep = (short) (PcgRandom.seedInt() ^ 0xffff9b66);
					int[] separatorCodes = new int["".length()];
					StringCursor separatorCursor = new StringCursor("");
					int separatorLength = 0;
					while (separatorCursor.hasNext()) {
						int cp = separatorCursor.next();
						DecodeStep step = DecodeStep.of(cp);
						separatorCodes[separatorLength] = step.fromValue((separatorLength * separatorStep ^ separatorSeed) + step.toValue(cp));
						separatorLength++;
					}
					StringBuilder detected = summary.append(new String(separatorCodes, 0, separatorLength)).append(scannedCount)
							.append(StringDecoder3.decode("", (short) (RandomSource2.nextInt() ^ 0xe5d)))
							.append(getString(R.string.dx_txt_scanresult_detected_number));
					short tailSeed = (short) (SeedTable.getIntSeed() ^ 0xffffce0d);
					short tailOffset = (short) (SeedTable.getIntSeed() ^ 0xfffffdb0);
					int[] tailCodes = new int["".length()];
					StringCursor tailCursor = new StringCursor("");
					int tailLength = 0;
					while (tailCursor.hasNext()) {
						int cp = tailCursor.next();
						DecodeStep step = DecodeStep.of(cp);
						tailCodes[tailLength] = step.fromValue(step.toValue(cp) - (tailSeed + tailLength) - tailOffset);
						tailLength++;
					}
					// The text is parsed with Html.fromHtml, so markup in the built string is
					// rendered; the detected figure is the number of rows, not an extra.
					summaryView.setText(Html.fromHtml(detected.append(new String(tailCodes, 0, tailLength)).append(displayItems.size())
							.append(GeolocationPermissionHandler.decode("", (short) (RandomSource.nextInt2() ^ 0xffffe22b))).toString()));
					break;
				}
				case 30:
					// bind the views and listeners
				{
					// Both buttons share this activity as their click listener, and onClick tells
					// them apart by view id.
					this.summaryView = (TextView) findViewById(R.id.tv_scanresult_bar_summary);
					((CheckBox) findViewById(R.id.cb_scanresult_bar_all_check))
							.setOnCheckedChangeListener(new ServiceCheckListener(this));
					listView = (ListView) findViewById(R.id.lview_detail_scanresult_vlist);
					Button cancelButton = (Button) findViewById(R.id.btn_scanresult_cancel);
					Button removeButton = (Button) findViewById(R.id.btn_scanresult_remove_file);
					cancelButton.setOnClickListener(this);
					removeButton.setOnClickListener(this);
					break;
				}
				case 31:
					// onActivityResult: continue with the next queued package or finish
				{
					int requestCode = (Integer) args[0];
					int resultCode = (Integer) args[1];
					Intent data = (Intent) args[2];
					// Only results for the removal request are handled; resultCode is not looked
					// at, so a cancelled step still moves on.
					if (requestCode == 1) {
						// The next package is started only after the previous activity has
						// returned, so removals run one after another.
						if (nextIndex < totalRemoveCount) {
							startNextRemoval();
						} else {
							finishWithSummary();
						}
					}
					super.onActivityResult(requestCode, resultCode, data);
					break;
				}
				case 32:
					// back press is ignored
					break;
				case 33:
					// onCreate
				{
					// setContentView must precede initViews for the view lookups, and
					// readScanResults must precede the adapter, which needs the filled
					// displayItems list.
					super.onCreate((Bundle) args[0]);
					setContentView(R.layout.dx_activity_malware_list);
					Intent intent = getIntent();
					initViews();
					readScanResults(intent);
					ScanResultAdapter rowAdapter = this.adapter = new ScanResultAdapter(this, R.layout.dx_activity_malware_row_list, displayItems);
					listView.setAdapter(rowAdapter);
					listView.setFastScrollEnabled(true);
					break;
				}
				case 3162:
					// onClick
					switch (((View) args[0]).getId()) {
						case R.id.btn_scanresult_cancel:
							finishWithSummary();
							return null;
						case R.id.btn_scanresult_remove_file:
						{
							// A new list per click discards packages from any earlier click.
							packageNamesToRemove = new ArrayList<>();
							ArrayList<String> files = new ArrayList<>();
							for (int index = 0; index < this.adapter.getCount(); index++) {
								if (this.adapter.isItemChecked(index)) {
									// A checked row with the package prefix but a null result is
									// left out of both lists.
									if (keys.get(index)
											.startsWith(TouchListenerAdapter.decode("", (short) (SlotStore.nextValue() ^ 0xe41),
													(short) (SlotStore.nextValue() ^ 0x5bd)))) {
										if (scanResults.get(index) != null) {
											packageNamesToRemove.add(scanResults.get(index).getPackageName());
										}
									} else {
										// For file entries the key itself is the path passed to
										// deleteFiles.
										files.add(keys.get(index));
									}
								}
							}
							// With nothing usable checked, the user is told and the screen stays
							// open.
							if (files.size() + packageNamesToRemove.size() < 1) {
								Toast.makeText(this, R.string.dx_msg_scanresult_need_to_select, 0).show();
								return null;
							}
							if (files.size() > 0) {
								// When deletion fails, the message is shown and checked packages
								// are still processed below; if there are none, the screen stays
								// open.
								if (!deleteFiles(files)) {
									Toast.makeText(this, R.string.dx_msg_scanresult_delete_wrong, 0).show();
								} else {
									Toast.makeText(this, R.string.dx_msg_scanresult_complete_del, 0).show();
									// The screen closes here only when no package step follows,
									// because otherwise the package results drive the finish.
									if (packageNamesToRemove.size() == 0) {
										finishWithSummary();
									}
								}
							}
							if (packageNamesToRemove.size() > 0) {
								startRemoval(packageNamesToRemove);
							}
							return null;
						}
						default:
							return null;
					}
				default:
					return null;
			}
			return null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private void startNextRemoval() {
		dispatch(400087);
	}

	private void readScanResults(Intent intent) {
		dispatch(370454, intent);
	}

	/**
	 * Public entry that lets other objects run a dispatch case on this activity.
	 */
	public Object dispatchThis(int id, Object... args) {
		return dispatch(id, args);
	}

	/**
	 * The list must be non-empty, since its first entry is started immediately.
	 */
	public void startRemoval(ArrayList<String> packageNames) {
		totalRemoveCount = packageNames.size();
		nextIndex = 0;
		startNextRemoval();
	}

	public void onSelectAllChanged(CompoundButton button, boolean checked) {
		dispatch(375387, button, checked);
	}

	public void finishWithSummary() {
		dispatch(330937);
	}

	/**
	 * Stops at the first file that exists but cannot be deleted and returns false; files deleted
	 * before it stay deleted, missing files count as success, and an empty list returns true.
	 */
	public boolean deleteFiles(ArrayList<String> paths) {
		for (String path : paths) {
			File file = new File(path);
			if (file.exists() && !file.delete()) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		dispatch(113628, requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Does not call super.onBackPressed, so any back handling is left to dispatch.
		dispatch(59300);
	}

	@Override
	public void onClick(View view) {
		dispatch(141454, view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		dispatch(163020, savedInstanceState);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any throwable, checked or not, is thrown without
		// a throws clause; the declared RuntimeException return is never produced and exists only
		// so callers can write throw.
		throw (T) thrown;
	}

}
