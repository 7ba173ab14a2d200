// Stand-in for ExoPlayer's legacy action-file upgrade, which the served ExoPlayer (2.19.1) no longer has.
// Written from the app's one caller (playerUtils/AudioUtil): it cannot read the legacy format, so a
// legacy file that is present counts as a failed upgrade (deleted when asked) and nothing is added.
package com.google.android.exoplayer2.offline;

import androidx.annotation.Nullable;
import java.io.File;
import java.io.IOException;

public final class ActionFileUpgradeUtil {

  /** Gives the id under which an upgraded download is stored. */
  public interface DownloadIdProvider {
    String getId(DownloadRequest downloadRequest);
  }

  private ActionFileUpgradeUtil() {}

  /**
   * Only the path and deleteOnFailure are used here. ExoPlayer also uses the other arguments to
   * merge downloads into the index.
   */
  public static void upgradeAndDelete(File actionFilePath, @Nullable DownloadIdProvider downloadIdProvider,
      DefaultDownloadIndex downloadIndex, boolean deleteOnFailure, boolean addNewDownloadsAsCompleted)
      throws IOException {
    if (!actionFilePath.exists()) {
      return;
    }
    if (deleteOnFailure) {
      actionFilePath.delete();
    }
    throw new IOException("Legacy action file not readable: " + actionFilePath);
  }
}
