/*
 * Checks that the Parcelable models come back equal after going through a Parcel, and that
 * OpmlParser turns an OPML file into a flat list of outlines. The episode fixture fills every
 * written field with a non-default value, so any field that is dropped or swapped shows up as an
 * inequality. The OPML cases cover nested outlines, a head that holds an outline, an empty body,
 * and a file whose root is not opml.
 */
package fm.app.moonbeam.data

import android.net.Uri
import fm.app.moonbeam.AppHarness
import android.os.Parcel
import android.os.Parcelable
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.ColorScheme
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.OpmlOutline
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.utils.helpers.OpmlParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParserException
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ParcelAndOpmlTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { AppHarness.server }
    }

    /**
     * Writes the item with its class name and reads it back through the item's own class loader.
     * Returns null if the parcel yields nothing.
     */
    private fun <T : Parcelable> roundTrip(item: T): T? {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(item, 0)
        // Reading starts from the current data position, which writing has moved to the end, so it
        // is rewound to 0 first.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the read result has been taken.
        return parcel.readParcelable<T>(item.javaClass.classLoader).also { parcel.recycle() }
    }

    private val scheme = ColorScheme("#102030", "#FFFFFF")

    // Every field writeToParcel writes holds a non-default value; the rest stay at their defaults.
    private val episode = Episode(id = "e1", title = "T", description = "D", duration = 61.5, thumbnail = "th",
        size = 9L, type = "audio/mpeg", podcastId = "p1", podcastTitle = "Show", publishedDateStr = "2024-01-02 03:04:05",
        imageUrl = "img", audioUrl = "https://a/e1.mp3", episodeNumber = 7, isExplicit = true,
        primaryGenre = "NEWS", likedAtDateStr = "2024-02-02 00:00:00", totalEpisodes = null, totalClips = 4,
        isSaved = null, isSubscribed = true, isPlayed = true, isFinished = null, isDownloaded = true,
        colorScheme = scheme)

    @Test
    fun episodePodcastAndClipWithItsEpisodeSurviveAParcel() {
        // Round-trips the episode on its own.
        assertEquals(episode, roundTrip(episode))

        val podcast = Podcast(id = "p1", title = "Show", thumbnail = "th", description = "D", publisher = "Pub",
            episodes = mutableListOf(), imageUrl = "img", feedUrl = "https://f/x.xml", primaryGenre = "NEWS",
            latestPubDate = "l", earliestPubDate = "e", totalEpisodes = 12, isPopular = true, isJoined = true,
            isSubscribed = true, hasNext = false, colorScheme = scheme, notification = false, isLiked = true)
        assertEquals(podcast, roundTrip(podcast))

        val clip = Clip(clip_id = "c1", clipTitle = "Moment", clipAudioUrl = "https://a/c1.wav", clipVideoUrl = "v",
            clipDuration = 4.0, startMark = 1.5, endMark = 5.5, isSaved = null, isSubscribed = true,
            likedAtDateStr = "2024-03-03 00:00:00", episode = episode, updatedAtDateStr = "u", createdAtDateStr = "c",
            isHistoryBeam = true, isFinished = false, isPlayed = null, isDownloaded = true, savedTimeMarkInMs = 4000,
            shouldSeekToCuratedPosition = false, playEpisodeAudio = true)
        // The clip carries the full episode fixture, so the nested episode is checked through the
        // clip as well.
        val back = roundTrip(clip)!!
        assertEquals(clip, back)
        // With playEpisodeAudio = true, the clip that comes back reports its episode's audioUrl as
        // audioSrcUrl rather than its own clipAudioUrl.
        assertEquals(episode.audioUrl, back.audioSrcUrl)
    }

    private fun parse(xml: String): List<OpmlOutline> {
        val app = RuntimeEnvironment.getApplication()
        // The XML goes to a real file under filesDir, so the parser reads it through a file Uri,
        // as it would read a picked file.
        val file = File(app.filesDir, "subs.opml").apply { writeText(xml) }
        return OpmlParser.parse(app, Uri.fromFile(file))
    }

    @Test
    fun opmlGivesEveryOutlineInDocumentOrderAndSkipsTheHead() {
        // Expected: the outline inside head is ignored, the "News" folder outline is listed with
        // nulls for the fields it lacks, and its child follows it before the next top-level
        // outline.
        val outlines = parse("""<?xml version="1.0" encoding="UTF-8"?>
            <opml version="2.0">
              <head><title>My feeds</title><outline text="not a feed"/></head>
              <body>
                <outline text="News" title="News">
                  <outline type="rss" text="Morning Signal" title="Morning Signal" xmlUrl="https://feeds.example.org/morning-signal.xml" htmlUrl="https://ms.example.org"/>
                </outline>
                <outline type="rss" text="Deep Field" xmlUrl="https://feeds.example.org/deep-field.xml"/>
              </body>
            </opml>""")
        assertEquals(listOf(
            OpmlOutline(null, "News", "News", null, null, null, null),
            OpmlOutline("rss", "Morning Signal", "Morning Signal", null, null,
                "https://feeds.example.org/morning-signal.xml", "https://ms.example.org"),
            OpmlOutline("rss", "Deep Field", null, null, null, "https://feeds.example.org/deep-field.xml", null),
        ), outlines)
        // An opml root with an empty body yields an empty list rather than an error.
        assertEquals(emptyList<OpmlOutline>(), parse("<opml version=\"2.0\"><head/><body/></opml>"))
    }

    @Test
    fun aFileThatIsNotOpmlIsRejected() {
        // A well-formed XML file whose root is rss instead of opml must make the parser throw.
        assertThrows(XmlPullParserException::class.java) {
            parse("<rss version=\"2.0\"><channel><title>x</title></channel></rss>")
        }
    }
}
