package app.base.module.popup

import android.app.Activity
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity

/** Episode names of a downloaded variety show, one a row. */
class EpisodePopup(activity: Activity, entityList: List<VideoDownloadEntity>, currentIndex: Int) :
    DownloadEpisodeListPopup(activity, entityList, currentIndex, 1, { entity, _ -> entity.complete_name ?: "" })
