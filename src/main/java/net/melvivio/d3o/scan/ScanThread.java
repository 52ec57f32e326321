/*
 * Runs one scan job on its own thread, chosen by the integer type stored in a ScanState that the
 * constructor creates, and passes the work to the native engine in BEngineJNI and the helper in
 * BEngineLibraryHelper. run calls runScan and then, in a finally block, notifies every registered
 * ThreadCompleteListener, so listeners fire after normal completion, early returns and logged
 * exceptions alike. Type 10 scans the context, types 9 and 11 collect rooting checks into
 * RootingResult lists, and types 1, 13 and 14 scan individual package files. The other handled
 * types register folders or the installed-package list with the engine, start a native object scan
 * and poll its status until a final reply is parsed. Callers read the results left in the
 * ScanState through getState; progress is posted along the way as separate type 12 ScanState
 * objects.
 */
package net.melvivio.d3o.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineJNI;
import net.melvivio.droidx3.engine.bengine.BEngineLibraryHelper;

/**
 * Each instance carries a single job; its results are kept in state and read through getState once
 * listeners have been told the thread finished.
 */
public class ScanThread extends Thread
{
	/**
	 * Supplies the load check, scan option, rooting items, stop status and progress posting that
	 * runScan and buildPackageList rely on.
	 */
	public final BEngineLibraryHelper engine;

	/**
	 * Nothing shown sets this above 0, so buildPackageList skips every application whose
	 * ApplicationInfo flags have bit 0x1 set.
	 */
	private int scanSystemApps = 0;

	private Context context;
	/**
	 * A copy-on-write set lets listeners be added or removed while notifyListeners iterates over
	 * them; a listener added twice is kept once.
	 */
	private final Set<ThreadCompleteListener> listeners = new CopyOnWriteArraySet<ThreadCompleteListener>();
	/**
	 * Holds the job type on entry and the results on exit; runScan rewrites the type in some
	 * branches (4 and a list-carrying 5 become -2, and 2 becomes -1).
	 */
	private ScanState state;

	/**
	 * Its meaning depends on the type: a folder String for 4, a list of folder Strings for 5,
	 * running-process records for 1, a name/path String array for 13, a file path for 14 and a
	 * ResultCallback for 11.
	 */
	private Object payload;

	private void runScan() {
		// Nothing runs unless the engine is loaded; a null context together with type -1 also
		// stops here, and logging the warning is the only effect.
		if (!BEngineLibraryHelper.isEngineLoaded(engine) || (this.context == null && ScanState.getType(state) == -1)) {
			DXLog.LOGW(RootingResult.decodeString(""), RootingResult.decodeString(""));
		}
		else
		{
			// Clears earlier results before dispatch; branches that produce results replace this
			// null with a fresh list.
			ScanState.setScanResults(state, null);
			// Only these twelve types are handled; any other type returns with the results left
			// null.
			if ((ScanState.getType(state) == 7) || (ScanState.getType(state) == 0) || (ScanState.getType(state) == 1) || (ScanState.getType(state) == 2) || (ScanState.getType(state) == 10) || (ScanState.getType(state) == 4) || (ScanState.getType(state) == 5) || (ScanState.getType(state) == 8) || (ScanState.getType(state) == 9) || (ScanState.getType(state) == 11) || (ScanState.getType(state) == 13) || (ScanState.getType(state) == 14))
			{
				if (ScanState.getType(state) == 10) {
					// Type 10 stores the helper's context scan as the state's data and does
					// nothing else.
					ScanState.setData(state, BEngineLibraryHelper.scanContext(engine, this.context));
					return;
				}

				if (ScanState.getType(state) == 9)
				{
					// The native check answers with one string: a null or empty reply leaves an
					// empty list, a reply with the error prefix gives one error entry, and
					// otherwise each matching line becomes one entry.
					String str = BEngineJNI.RootingCheck(this.context, 0);
					ScanState.setRootingResults(state, new ArrayList<RootingResult>());
					if ((str == null) || (str.length() <= 0)) {
						return;
					}
					if (str.startsWith(RootingResult.decodeString(""))) {
						DXLog.LOGE(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(str).toString());
						// Drops the two-character prefix before splitting; the first field then
						// selects error type -2 or -1.
						String[] errorFields = str.substring(2).split(RootingResult.decodeString(""));
						RootingResult errorResult = new RootingResult();
						if (RootingResult.decodeString("").equals(errorFields[0]))
							errorResult.setType(-2);
						else {
							errorResult.setType(-1);
						}
						ScanState.getRootingResults(state).add(errorResult);
						return;
					}
					String[] lines = str.split(RootingResult.decodeString(""));
					for (String line : lines) {
						if (line.startsWith(RootingResult.decodeString(""))) {
							// A record needs four fields: type, path, description and detail
							// description; a shorter record ends the parse, keeping the entries
							// already added.
							String[] fields = line.split(RootingResult.decodeString(""));
							if (fields.length < 4) {
								return;
							}

							RootingResult rootingResult = new RootingResult();
							try {
								// An unparsable type falls back to 0, so the entry is still
								// recorded.
								rootingResult.setType(Integer.parseInt(fields[0]));
							}
							catch (Exception e)
							{
								rootingResult.setType(0);
							}

							rootingResult.setPath(fields[1]);
							rootingResult.setDescription(fields[2]);
							rootingResult.setDetailDescription(fields[3]);
							ScanState.getRootingResults(state).add(rootingResult);
						}
					}
				}
				else if (ScanState.getType(state) == 11) {
					// Registers the callback payload before the extended native check; that
					// check's findings are then read from the helper's rooting items map, keyed by
					// Long.
					BEngineJNI.setListener((ResultCallback)this.payload);
					BEngineJNI.RootingCheckEx(0);

					ScanState.setRootingResults(state, new ArrayList<RootingResult>());

					if (!BEngineLibraryHelper.getRootingItems(this.engine).isEmpty()) {
						for (Long itemKey : (Set<Long>) BEngineLibraryHelper.getRootingItems(this.engine).keySet()) {
							// A negative key marks an error: -20 gives type -2 and any other
							// negative gives -1, and that single entry replaces everything
							// collected so far before the loop stops.
							if (itemKey.longValue() < 0L) {
								RootingResult rootingResult = new RootingResult();
								if (itemKey.longValue() == -20L) {
									rootingResult.setType(-2);
								}
								else {
									rootingResult.setType(-1);
								}

								ScanState.getRootingResults(state).clear();
								ScanState.getRootingResults(state).add(rootingResult);
								break;
							}
							// Each value holds a description and then a path; fewer than two
							// fields ends the scan with the entries already added.
							String[] value = ((String)BEngineLibraryHelper.getRootingItems(this.engine).get(itemKey)).split(RootingResult.decodeString(""));
							if (value.length < 2) {
								return;
							}
							RootingResult rootingResult = new RootingResult();
							// Sets bit 0x400 and keeps the key modulo 1024 in the low bits, so key
							// 1030 gives 0x400 | 6 = 1030 and key 2050 gives 0x400 | 2 = 1026.
							rootingResult.setType(0x400 | (int)(Math.abs(itemKey.longValue()) % 1024L));
							rootingResult.setPath(value[1]);
							rootingResult.setDescription(value[0]);
							ScanState.getRootingResults(state).add(rootingResult);
						}
					}
					else {
						// With no items from the extended check, falls back to the plain check,
						// but here all lines are folded into one combined entry.
						String str = BEngineJNI.RootingCheck(this.context, 0);
						if ((str == null) || (str.length() <= 0)) {
							return;
						}

						if (str.startsWith(RootingResult.decodeString(""))) {
							DXLog.LOGE(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(str).toString());
							String[] errorFields = str.substring(2).split(RootingResult.decodeString(""));
							RootingResult errorResult = new RootingResult();
							if (RootingResult.decodeString("").equals(errorFields[0]))
								errorResult.setType(-2);
							else {
								errorResult.setType(-1);
							}
							ScanState.getRootingResults(state).add(errorResult);
							return;
						}

						String[] lines = str.split(RootingResult.decodeString(""));
						// lastResult is added even when no line matched, so a reply that is
						// non-empty and not an error always adds exactly one entry.
						RootingResult lastResult = new RootingResult();
						// Lower values take precedence; the best match found so far is kept.
						int rootingValue = 14336;
						for (String line : lines) {
							if (!line.startsWith(RootingResult.decodeString(""))) {
								continue;
							}
							String[] fields = line.split(RootingResult.decodeString(""));
							if (fields.length < 4) {
								break;
							}
							int itemType = 0;
							try {
								itemType = Integer.parseInt(fields[0]);
							}
							catch (Exception e)
							{
							}

							// A negative item type is copied onto lastResult unchanged and leaves
							// rootingValue alone, so a later matched line can still overwrite it.
							if (itemType < 0) {
								lastResult.setType(itemType);
							}
							else {
								String description = fields[2];
								int category = -1;
								// Chooses a category by hash code and then confirms it with
								// equals; an unmatched description keeps -1 and falls through
								// every case below.
								switch (description.hashCode()) {
								case 2189724:
									if (description.equals(RootingResult.decodeString("")))
										category = 2;
									break;
                                case 1041382989:
                                    if (description.equals(RootingResult.decodeString("")))
                                        category = 3;
                                    break;
                                case 1355134543:
                                    if (description.equals(RootingResult.decodeString("")))
                                        category = 1;
                                    break;
								case 1355265636:
									if (description.equals(RootingResult.decodeString("")))
										category = 0;
								}
								// Candidate values are 8192 for category 0 with the matched path
								// suffix, 12288 for category 0 otherwise, 10240 for category 1 and
								// 12288 for categories 2 and 3. A line replaces lastResult only
								// when its value is below the current one, so a category 1 line
								// after a category 2 line wins, and a later category 3 line does
								// not.
								switch (category) {
								case 0:
									if (fields[1].endsWith(RootingResult.decodeString(""))) {
										if (rootingValue > 8192) {
											rootingValue = 8192;
										}
										else {
											// This continue moves on to the next line and leaves
											// lastResult unchanged.
											continue;
										}
									} else {
										if (rootingValue <= 12288)
											continue;
										rootingValue = 12288;
									}

									lastResult.setType(rootingValue);
									lastResult.setPath(fields[1]);
									lastResult.setDescription(fields[2]);
									lastResult.setDetailDescription(fields[3]);
									break;
								case 1:
									if (rootingValue > 10240)
									{
										rootingValue = 10240;
										lastResult.setType(rootingValue);
										lastResult.setPath(fields[1]);
										lastResult.setDescription(fields[2]);
										lastResult.setDetailDescription(fields[3]);
									}

								break;
								case 2:
								case 3:
									if (rootingValue > 12288) {
										rootingValue = 12288;
										lastResult.setType(rootingValue);
										lastResult.setPath(fields[1]);
										lastResult.setDescription(fields[2]);
										lastResult.setDetailDescription(fields[3]);
									}

								}

							}

						}

						ScanState.getRootingResults(state).add(lastResult);
					}
				} else {
					// Every remaining type calls setActionStop with 0 before doing its own work.
					this.engine.setActionStop(0, RootingResult.decodeString(""));
					if (ScanState.getType(state) == 4) {
						BEngineJNI.SetFolderList((String)this.payload);
						// After the folder is registered the type becomes -2, so the dispatch
						// below runs buildPackageList and passes -2 to CountObjects and
						// ScanObjectsThread.
						ScanState.setType(state, -2);
						ScanState.setData(state, (String)this.payload);
					}
					if (ScanState.getType(state) == 5) {
						// A payload that is not a list leaves type 5 unchanged, which skips
						// buildPackageList below and counts objects with type 5.
						if ((this.payload instanceof ArrayList))
						{
							ArrayList folderList = (ArrayList)this.payload;
							StringBuilder folderBuilder = new StringBuilder();
							Iterator iterator = folderList.iterator();
							while (iterator.hasNext()) {
								String folder = (String)iterator.next();
								// Folders are joined one per line, each followed by a newline, so
								// [a, b] becomes "a\nb\n".
								folderBuilder.append(folder).append('\n');
							}
							DXLog.LOGD(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(folderBuilder).toString());
							BEngineJNI.SetFolderList(folderBuilder.toString());
							ScanState.setType(state, -2);
							ScanState.setData(state, folderList);
						}

					}

					if (ScanState.getType(state) == 1)
					{
						// Each process name is looked up as a package; a name with no installed
						// package is logged and skipped.
						List<ActivityManager.RunningAppProcessInfo> processList = (List)this.payload;
						ScanState.setScanResults(state, new ArrayList<ScanResult>());

						DXLog.LOGD(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(processList.size()).toString());
						ScanState.setTotalCount(state, processList.size());
						int scannedCount = 0;
						for (ActivityManager.RunningAppProcessInfo processInfo : processList) {
							// A stop status of 1 ends the loop early and keeps the results
							// gathered so far.
							if (BEngineLibraryHelper.getStopStatus() == 1) {
								break;
							}
							ScanResult processResult = new ScanResult();
							processResult.setPackageName(processInfo.processName);
							processResult.setType(0);

							// Without a context no process can be looked up, so every process is
							// skipped.
							if (this.context == null) {
								continue;
							}
							PackageManager packageManager = this.context.getPackageManager();
							PackageInfo packageInfo;
							try {
								packageInfo = packageManager.getPackageInfo(processInfo.processName, 0);
							} catch (PackageManager.NameNotFoundException e) {
								DXLog.LOGD(RootingResult.decodeString(""), RootingResult.decodeString(""));
								continue;
							}

							String sourceDir = packageInfo.applicationInfo.sourceDir;
							// Only a null source directory, or one that does not start with the
							// prefix checked here, is handed to the engine; all others are
							// skipped.
							if ((sourceDir == null) || (!sourceDir.startsWith(RootingResult.decodeString(""))))
							{
								processResult.setTargetPath(sourceDir);

								String scanOutput = BEngineJNI.ScanPackage(sourceDir, BEngineLibraryHelper.getScanOption(this.engine));

								DXLog.LOGD(RootingResult.decodeString(""), new StringBuilder().insert(0, processInfo.processName).append(RootingResult.decodeString("")).append(sourceDir).append(RootingResult.decodeString("")).append(scanOutput).toString());

								// A null or blank engine reply gives no result; otherwise the
								// helper parses the reply against the partly filled processResult.
								ScanResult packageResult = (scanOutput != null) && (!scanOutput.trim().equals("")) ? BEngineLibraryHelper.parsePackageResult(this.engine, scanOutput, processResult) : null;

								if (packageResult != null) {
									ScanState.getScanResults(state).add(packageResult);
									// Progress goes out as a separate type 12 state, so the job's
									// own state is not changed; scannedCount rises only for
									// processes that gave a result, so the last progress can stay
									// below the total.
									ScanState progressState = new ScanState(this.engine);
									ScanState.setType(progressState, 12);
									ScanState.setTotalCount(progressState, ScanState.getTotalCount(state));
									ScanState.setProgress(progressState, ++scannedCount);
									ScanState.setTargetPath(progressState, packageResult.getTargetPath());
									BEngineLibraryHelper.postProgress(this.engine, progressState);
								}
							}
						}
					}
					else if (ScanState.getType(state) == 13)
					{
						ScanState.setScanResults(state, new ArrayList<ScanResult>());
						// Element 0 of the payload is the package name and element 1 is the file
						// path to scan.
						String[] target = (String[])this.payload;
						String packageName = target[0];
						String path = target[1];

						ScanResult packageScanResult = new ScanResult();

						packageScanResult.setPackageName(packageName);
						packageScanResult.setType(0);
						packageScanResult.setTargetPath(path);

						String scanOutput = BEngineJNI.ScanPackage(path, BEngineLibraryHelper.getScanOption(this.engine));

						DXLog.LOGD(RootingResult.decodeString(""), new StringBuilder().insert(0, packageName).append(RootingResult.decodeString("")).append(path).append(RootingResult.decodeString("")).append(scanOutput).toString());

						ScanResult packageResult = (scanOutput != null) && (!scanOutput.trim().equals("")) ? BEngineLibraryHelper.parsePackageResult(this.engine, scanOutput, packageScanResult) : null;

						if (packageResult != null) {
							// On a result the state keeps type 13 and stores the package name, not
							// the path, as its target path.
							ScanState.setType(state, 13);
							ScanState.setTargetPath(state, packageName);
							ScanState.getScanResults(state).add(packageResult);
						}

						return;
					}
					else if (ScanState.getType(state) == 14)
					{
						ScanState.setScanResults(state, new ArrayList<ScanResult>());

						ScanResult fileResult = new ScanResult();
						String path = (String)this.payload;
						// Files under 1000 bytes are not scanned; this exit and the two failure
						// exits below leave an empty list and a null target path.
						if (new File(path).length() < 1000L) {
							ScanState.setTargetPath(state, null);
							ScanState.getScanResults(state).clear();
							return;
						}
						if (this.context == null) {
							ScanState.setTargetPath(state, null);
							ScanState.getScanResults(state).clear();
							return;
						}
						PackageInfo archiveInfo;
						try {
							// A null archive info still allows the scan; only the package name is
							// then left unset.
							archiveInfo = this.context.getPackageManager().getPackageArchiveInfo(path, 1);
						}
						catch (Exception e)
						{
							ScanState.setTargetPath(state, null);
							ScanState.getScanResults(state).clear();
							return;
						}

						if (archiveInfo != null) {
							fileResult.setPackageName(archiveInfo.applicationInfo.packageName);
						}
						fileResult.setTargetPath(path);

						String scanOutput = BEngineJNI.ScanPackage(path, BEngineLibraryHelper.getScanOption(this.engine));

						DXLog.LOGD(RootingResult.decodeString(""), new StringBuilder().insert(0, fileResult.getPackageName()).append(RootingResult.decodeString("")).append(path).append(RootingResult.decodeString("")).append(scanOutput).toString());

						ScanResult packageResult = (scanOutput != null) && (!scanOutput.trim().equals("")) ? BEngineLibraryHelper.parsePackageResult(this.engine, scanOutput, fileResult) : null;

						if (packageResult != null) {
							ScanState.setTargetPath(state, path);
							ScanState.getScanResults(state).add(packageResult);
						}
						return;
					}
					else
					{
						if (ScanState.getType(state) == 2)
							ScanState.setType(state, -1);
						else if (ScanState.getType(state) != 5) {
							int buildResult = buildPackageList(0);
							if (buildResult != 0) {
								ScanState.setTargetPath(state, null);
								ScanState.getScanResults(state).clear();
								return;
							}
						}
						RootingResult.decodeString("");
						// Type 7 is counted as type 4; a count reply that does not parse as an int
						// makes the total fall back to 1.
						String objectCount = ScanState.getType(state) == 7 ? BEngineJNI.CountObjects(4) : BEngineJNI.CountObjects(ScanState.getType(state));
						float totalCount;
						try {
							totalCount = Integer.parseInt(objectCount);
						}
						catch (Exception e)
						{
							DXLog.LOGE(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(e.getMessage()).toString());
							totalCount = 1.0F;
						}

						ScanState.setTotalCount(state, (int)totalCount);

						// Starts the native scan; its progress and final reply are read by polling
						// GetEngineStatus below.
						BEngineJNI.ScanObjectsThread(ScanState.getType(state), 2);

						String status = RootingResult.decodeString("");
						int pollCount = 0;
						while (true)
						{
							// Polling continues only while status starts with a comma; the first
							// status without one leaves the loop and becomes the final reply.
							if ((status.length() > 0) && (status.charAt(0) == ','))
							{
								// While a stop is requested, the first polls use a fixed 300 ms
								// pause and do not compare replies.
								if ((BEngineLibraryHelper.getStopStatus() == 1) && (pollCount <= 3)) {
									try {
										status = BEngineJNI.GetEngineStatus(BEngineLibraryHelper.getStopStatus());
										Thread.sleep(300L);
									}
									catch (InterruptedException e)
									{
										DXLog.LOGE(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(e.getMessage()).toString());

										// Restores the interrupt flag after logging, so later
										// sleeps in this loop throw at once while polling goes on.
										Thread.currentThread().interrupt();
									}
								} else {
									String newStatus = BEngineJNI.GetEngineStatus(BEngineLibraryHelper.getStopStatus());
									try {
										// Sleeps 400 ms when the reply repeats and 100 ms when it
										// changed, so polling speeds up while the engine is making
										// progress.
										if (status.equals(newStatus))
											Thread.sleep(400L);
										else {
											Thread.sleep(100L);
										}
									}
									catch (InterruptedException e)
									{
										DXLog.LOGE(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(e.getMessage()).toString());

										Thread.currentThread().interrupt();
									}
									status = newStatus;
								}
								if (!status.startsWith(RootingResult.decodeString(""))) {
									// The first three replies (pollCount 0 to 2) are thrown away
									// and status is reset to its starting value; later replies are
									// logged unless a stop was requested, then treated as
									// progress.
									if ((pollCount >= 3) && (BEngineLibraryHelper.getStopStatus() != 1)) {
										DXLog.LOGI(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(status).toString());
									}
									else if (pollCount < 3) {
										pollCount++;
										status = RootingResult.decodeString("");
										continue;
									}

									// Splits into at most three fields: field 1 must parse as the
									// progress count and field 2, the target path, may itself
									// contain the separator; a malformed reply is only printed.
									// Progress is posted only while the stop status is 0.
									String[] progressFields = status.split(RootingResult.decodeString(""), 3);
									try {
										if (BEngineLibraryHelper.getStopStatus() == 0) {
											ScanState progressState = new ScanState(this.engine);
											ScanState.setType(progressState, 12);
											ScanState.setTotalCount(progressState, ScanState.getTotalCount(state));
											ScanState.setProgress(progressState, Integer.parseInt(progressFields[1]));
											ScanState.setTargetPath(progressState, progressFields[2]);
											BEngineLibraryHelper.postProgress(this.engine, progressState);
										}
									}
									catch (Exception e) {
										e.printStackTrace();
									}
									pollCount++;
									continue;
								}

								DXLog.LOGE(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(status).toString());
								// An error reply drops its two-character prefix, and its first
								// field selects which status becomes the final reply.
								String[] errorFields = status.substring(2).split(RootingResult.decodeString(""));
								if (RootingResult.decodeString("").equals(errorFields[0]))
									status = RootingResult.decodeString("");
								else {
									status = RootingResult.decodeString("");
								}
							}

							// Any stop status other than 0 throws the final reply away and leaves
							// an empty result list.
							if (BEngineLibraryHelper.getStopStatus() == 0)
								ScanState.setScanResults(state, parseResults(status));
							else
								ScanState.setScanResults(state, new ArrayList<ScanResult>());
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Streams the installed-application list into the engine: one PackageBuild call opens it, each
	 * kept app sends a line made of package name, source directory, a system or user marker,
	 * installer name and extra text, and a final call closes it. Returns 0 on success and -1, -2
	 * or -3 when the package manager or the app list can't be had, a null context included;
	 * runScan treats any non-zero value as failure.
	 */
	private int buildPackageList(int mode)
	{
        PackageManager pm;
        List appList;
        try {
			pm = this.context.getPackageManager();

			if (pm == null) {
				return -1;
			}
			appList = this.context.getPackageManager().getInstalledApplications(0);

			if (appList == null) {
				return -2;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -3;
		}

		BEngineJNI.PackageBuild(mode, RootingResult.decodeString(""));

		for (int i = 0; i < appList.size(); i++) {
			String packageName = ((ApplicationInfo)appList.get(i)).packageName;
			// Bit 0x1 of ApplicationInfo.flags is FLAG_SYSTEM.
			boolean sysApp = (0x1 & ((ApplicationInfo)appList.get(i)).flags) != 0;

			if ((sysApp) && (this.scanSystemApps == 0)) {
				continue;
			}
			StringBuilder specBuilder = new StringBuilder(RootingResult.decodeString(""));

			specBuilder.append(packageName).append(',');
			specBuilder.append(((ApplicationInfo)appList.get(i)).sourceDir).append(',');

			if (sysApp) {
				specBuilder.append(RootingResult.decodeString(""));
			} else {
				specBuilder.append(RootingResult.decodeString(""));
			}

			try {
				String installerPackageName;
				// Below API 30 the installer comes from getInstallerPackageName; from API 30 on it
				// is the initiating package from getInstallSourceInfo.
				if (Build.VERSION.SDK_INT < 30) {
					installerPackageName = pm.getInstallerPackageName(packageName);
				}	else {
					installerPackageName = pm.getInstallSourceInfo(packageName).getInitiatingPackageName();
				}

				// Apps whose installer the helper excludes are left out; a null installer is kept
				// and appended as the text null, and a lookup exception leaves the installer out
				// but still sends the line.
				if ((installerPackageName != null) && (BEngineLibraryHelper.isExcludedInstaller(this.engine, installerPackageName))) {
					continue;
				}
				specBuilder.append(installerPackageName);

			} catch (Exception e) {
				e.printStackTrace();
			}
			specBuilder.append(RootingResult.decodeString(""));
			// Mode 1 adds the helper's package details; a failure there is logged and the line is
			// still sent.
			if (mode == 1) {
				try {
					BEngineLibraryHelper.appendPackageDetails(this.engine, pm, packageName, specBuilder);
				} catch (Exception e) {
					DXLog.LOGE(RootingResult.decodeString(""), e.getMessage());
				}
			}

			BEngineJNI.PackageBuild(mode, specBuilder.append(RootingResult.decodeString("")).toString());
		}

		BEngineJNI.PackageBuild(mode, RootingResult.decodeString(""));

		return 0;
	}

	/**
	 * Runs on the scan thread from run's finally block, so each listener is called after runScan
	 * returns or throws, not on the thread that started the scan.
	 */
	private void notifyListeners() {
		for (ThreadCompleteListener listener : this.listeners)
			listener.notifyOfThreadComplete(this);
	}

	/**
	 * Creates the state holding the job type; no scanning happens until the thread is started.
	 */
	private ScanThread(BEngineLibraryHelper helper, Context context, int type, Object payload) {
		this.engine = helper;
		this.context = context;
		this.payload = payload;

		this.state = new ScanState(helper);
		ScanState.setType(this.state, type);
	}

	public final void addListener(ThreadCompleteListener listener) {
		this.listeners.add(listener);
	}

	public final void removeListener(ThreadCompleteListener listener) {
		this.listeners.remove(listener);
	}

	/**
	 * The marker argument is ignored; it only separates this public constructor from the private
	 * one with the same leading parameters.
	 */
	public ScanThread(BEngineLibraryHelper helper, Context context, int type, Object payload, ScanThreadMarker marker) {
		this(helper, context, type, payload);
	}

	/**
	 * Returns the live state object itself; its results are final once the thread has notified its
	 * listeners.
	 */
	public static ScanState getState(ScanThread thread)
	{
		return thread.state;
	}

	/**
	 * Turns the engine's final reply into ScanResults: an error prefix gives one entry of type -2
	 * or -1; otherwise lines are split into fields with the path at index 1, the description at 2
	 * and a numeric code at 3.
	 */
	private ArrayList<ScanResult> parseResults(String output)
	{
		ArrayList<ScanResult> resultSet = new ArrayList<>();
		int i = 0;

		if (output.startsWith(RootingResult.decodeString(""))) {
			DXLog.LOGE(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(output).toString());

			// Drops four characters before comparing the error code.
			String errorCode = output.substring(4);
			ScanResult scanResult = new ScanResult();
			if (RootingResult.decodeString("").equals(errorCode))
				scanResult.setType(-2);
			else
				scanResult.setType(-1);
			resultSet.add(scanResult);
			return resultSet;
		}

		String[] lines = output.split(RootingResult.decodeString(""));
		String str = Integer.toString(lines.length - 1);
		// The last line is skipped, so a five-line reply yields at most four entries; str holds
		// that count for the log.
		for (int j = 0; j < lines.length - 1; j++) {
			String[] infoList = lines[j].split(RootingResult.decodeString(""));
			if (infoList.length < 4) {
				continue;
			}
			else
			{
				ScanResult scanResult = new ScanResult();
				String pName = lookupArchivePackageName(infoList[1]);
				scanResult.setPackageName(pName);
				scanResult.setTargetPath(infoList[1]);

				// Type 0 when the path starts with either prefix checked here, otherwise type 1.
				if ((infoList[1].startsWith(RootingResult.decodeString(""))) || (infoList[1].startsWith(RootingResult.decodeString(""))))
					scanResult.setType(0);
				else {
					scanResult.setType(1);
				}
				// Code 0 gives result code 0 and the entry is dropped, any other value below 10
				// (negatives too) gives 1, and 10 or more gives 2, so 5 gives 1, -3 gives 1 and 12
				// gives 2. A non-numeric code throws out of runScan, run logs it, and the state's
				// results stay null.
				if (Integer.parseInt(infoList[3]) < 10 && Integer.parseInt(infoList[3]) != 0)
					scanResult.setResultCode(1);
				else if (Integer.parseInt(infoList[3]) == 0)
					scanResult.setResultCode(0);
				else {
					scanResult.setResultCode(2);
				}
				scanResult.setDescription(infoList[2]);
				scanResult.setDescription2("");

				if (scanResult.getResultCode() != 0) {
					resultSet.add(scanResult);

					DXLog.LOGD(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(j + 1).append(RootingResult.decodeString("")).append(str).append(RootingResult.decodeString("")).append(infoList[2]).append(RootingResult.decodeString("")).append(infoList[1]).append(RootingResult.decodeString("")).append(pName).toString());

					// Counts the entries kept, for the summary log below.
					i++;
				}
			}
		}
		DXLog.LOGD(RootingResult.decodeString(""), new StringBuilder().insert(0, RootingResult.decodeString("")).append(i).toString());

		if (i == 0) {
			DXLog.LOGD(RootingResult.decodeString(""), RootingResult.decodeString(""));
		}

		return resultSet;
	}

	/**
	 * Reads the package name from the archive at the path and returns an empty string when it
	 * can't; the context must be non-null, because getPackageManager runs before the try.
	 */
	private String lookupArchivePackageName(String archivePath) {
		PackageManager packageManager = this.context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageArchiveInfo(archivePath, 0);
			if (packageInfo != null)
				return packageInfo.applicationInfo.packageName;
		}
		catch (Exception e) {
			e.printStackTrace(); }
		return "";
	}

	/**
	 * Catches any exception from runScan and logs only its message, then always notifies
	 * listeners, so they are told even when the scan failed.
	 */
	@Override
	public void run()
	{
		try {
			runScan();
		} catch (Exception e) {
			DXLog.LOGE(RootingResult.decodeString(""), e.getMessage());
		}
		finally {
			notifyListeners();
		}
	}
}
