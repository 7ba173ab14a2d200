/*
 * Groups hour, min and sec Longs with value equality and copy.
 */
package fm.app.moonbeam.data.models

data class HourMinSec(val hour: Long, val min: Long, val sec: Long)
