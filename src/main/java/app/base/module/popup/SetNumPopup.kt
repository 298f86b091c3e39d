package app.base.module.popup

import android.app.Activity
import com.elnedor.mchet.data.database.local.table.VideoDownloadEntity

/** Episode numbers of a downloaded TV series or comic, five a row. */
class SetNumPopup(activity: Activity, entityList: List<VideoDownloadEntity>, currentIndex: Int) :
    DownloadEpisodeListPopup(activity, entityList, currentIndex, 5, { entity, _ -> (entity.video_position + 1).toString() })
