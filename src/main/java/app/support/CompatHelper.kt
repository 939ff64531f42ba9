/*
 * Gathers unrelated static helpers: precondition checks that throw IllegalArgumentException,
 * IllegalStateException or NullPointerException, a permission plus app-op check, drawable tint and
 * tooltip wrappers, URI reference resolution, a Vorbis header check, and a small pool of
 * okio.PooledSegment objects. For URIs, resolveUri runs parseUriIndices on both strings, picks a
 * case from the four indices, builds the text in one StringBuilder and lets normalizePath edit
 * that builder in place before parsing it. The pool's obtain and recycle share sPool and sPoolSize
 * and change them only while holding the CompatHelper class lock.
 */
package app.support

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.View

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.util.ParsableByteArray

import java.io.File
import java.lang.reflect.Field

import kotlin.reflect.KClass

import androidx.appcompat.widget.TooltipCompat
import androidx.core.app.AppOpsManagerCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.jvm.internal.ClassReference

object CompatHelper {

    @JvmStatic
    fun checkArgument(expression: Boolean, message: String?) {
        if (!expression) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Takes its arguments in reverse order; a null message becomes the text "null" through
     * Kotlin's nullable toString.
     */
    @JvmStatic
    fun checkArgumentWithMessage(message: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(message.toString())
        }
    }

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Zero passes; only negative numbers throw.
     */
    @JvmStatic
    fun checkNonNegative(number: Int) {
        if (number < 0) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun checkNotNull(reference: Any?, message: String?) {
        if (reference == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Returns 0 when the permission and its app op are granted, -1 when the permission
     * is denied and -2 when the app op is denied.
     */
    @JvmStatic
    fun checkPermissionAndAppOp(context: Context, permission: String): Int {
        val pid = Process.myPid()
        val uid = Process.myUid()
        var packageName = context.packageName

        // The permission itself is checked first, so a denied permission returns -1 without
        // consulting any app op.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED
        }
        // A permission with no app op mapped to it is decided by the permission check alone.
        val permissionToOp = AppOpsManagerCompat.permissionToOp(permission)
        if (permissionToOp == null) {
            return PackageManager.PERMISSION_GRANTED
        }
        // Without a package name the first package owned by this uid is used; a uid with no
        // packages counts as denied.
        if (packageName == null) {
            val packages = context.packageManager.getPackagesForUid(uid)
            if (packages == null || packages.size <= 0) {
                return PackageManager.PERMISSION_DENIED
            }
            packageName = packages[0]
        }
        // uid was just read from Process.myUid(), so the first test is false here; this branch is
        // taken only when packageName came from the fallback lookup and differs from the context's
        // own name.
        val noteOp: Int = if (Process.myUid() != uid || context.packageName != packageName) {
            context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(
                permissionToOp,
                packageName
            )
        } else {
            // On API 29 and later the op is checked first for the binder calling uid and, only if
            // that is MODE_ALLOWED, again for this app's uid and opPackageName; the first mode
            // other than MODE_ALLOWED is kept.
            if (Build.VERSION.SDK_INT >= 29) {
                val manager = context.getSystemService(AppOpsManager::class.java)
                val callingUid = manager.checkOpNoThrow(permissionToOp, Binder.getCallingUid(), packageName)
                if (callingUid == AppOpsManager.MODE_ALLOWED) {
                    manager.checkOpNoThrow(
                        permissionToOp,
                        uid,
                        context.opPackageName
                    )
                } else callingUid
            } else {
                context.getSystemService(AppOpsManager::class.java).noteProxyOpNoThrow(permissionToOp,
                    packageName
                )
            }
        }
        // -2: denied by the app op
        return if (noteOp == AppOpsManager.MODE_ALLOWED) {
            PackageManager.PERMISSION_GRANTED
        } else -2
    }

    @JvmStatic
    fun checkState(expression: Boolean, message: String?) {
        if (!expression) {
            throw IllegalStateException(message)
        }
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }

    @JvmStatic
    fun setDrawableTint(drawable: Drawable, tint: Int) {
        DrawableCompat.setTint(drawable, tint)
    }

    @JvmStatic
    fun setDrawableTintList(drawable: Drawable, list: ColorStateList?) {
        DrawableCompat.setTintList(drawable, list)
    }

    @JvmStatic
    fun setDrawableTintMode(drawable: Drawable, mode: PorterDuff.Mode?) {
        // A null mode throws NullPointerException here through the !! operator.
        DrawableCompat.setTintMode(drawable, mode!!)
    }

    /**
     * Returns the DataStore file for the given name inside the app's files directory.
     *
     * @param context current context
     * @param dataStoreFileName file name
     * @return dataStoreFile
     */
    @JvmStatic
    fun getDataStoreFile(context: Context, dataStoreFileName: String): File {
        // The file lies in the "datastore" folder, as androidx DataStore keeps it.
        return File(
            context.applicationContext.filesDir,
            "datastore/$dataStoreFileName",
        )
    }


    /**
     * Returns the Kotlin name of the class behind the given KClass.
     * If the class is a local class or an anonymous class it returns null.
     */
    @JvmStatic
    fun getKotlinClassName(kClass: KClass<*>): String? {
        // kClass must be a ClassReference; any other KClass throws ClassCastException here.
        val cls = (kClass as ClassReference).jClass
        // Kotlin names of built-in types (kotlin.Int, kotlin.String...) win; otherwise canonicalName
        // is used, which can itself be null.
        return when {
            cls.isAnonymousClass || cls.isLocalClass -> null
            cls.isArray -> {
                // For a primitive component, int[] yields "kotlin.Int" and then "kotlin.IntArray";
                // object arrays such as String[] yield plain "kotlin.Array" with no type argument.
                val javaClsName = cls.componentType.let { componentType ->
                    if (componentType.isPrimitive) {
                        componentType.kotlin.qualifiedName
                    } else {
                        null
                    }
                }
                javaClsName?.let { "${it}Array" } ?: "kotlin.Array"
            }
            else -> cls.kotlin.qualifiedName
        }
    }

    /**
     * Returns the indices of the scheme separator, path start, query start and fragment start;
     * the first entry is -1 for an empty string.
     */
    @JvmStatic
    fun parseUriIndices(s: String?): IntArray {
        val result = IntArray(4)
        // Null or empty input returns [-1, 0, 0, 0], as IntArray starts zeroed.
        if (TextUtils.isEmpty(s)) {
            result[0] = -1
            return result
        }

        // Without '#', the fragment start is the string length, so later slices can end there.
        var fragmentIndex = s!!.length
        val fragmentMarkerPosition = s.indexOf('#')
        if (fragmentMarkerPosition != -1) {
            fragmentIndex = fragmentMarkerPosition
        }

        var queryIndex = fragmentIndex
        val queryMarkerPosition = s.indexOf('?')
        // A '?' after the '#' belongs to the fragment and does not start a query.
        if (queryMarkerPosition != -1 && queryMarkerPosition <= fragmentIndex) {
            queryIndex = queryMarkerPosition
        }

        var pathEnd = queryIndex
        val pathSepPosition = s.indexOf('/')
        if (pathSepPosition != -1 && pathSepPosition <= queryIndex) {
            pathEnd = pathSepPosition
        }

        // A colon after the first '/' is not a scheme separator, so "a/b:c" gets -1 here.
        val schemeSepPosition = s.indexOf(':')
        val schemeEnd = if (schemeSepPosition > pathEnd) -1 else schemeSepPosition

        val secondSlashPos = schemeEnd + 2
        var pathStart = schemeEnd + 1
        if (secondSlashPos < queryIndex && s[schemeEnd + 1] == '/') {
            if (s[secondSlashPos] == '/') {
                pathStart = s.indexOf('/', schemeEnd + 3)
                if (pathStart == -1 || pathStart > queryIndex) {
                    pathStart = queryIndex
                }
            }
        }

        result[0] = schemeEnd
        result[1] = pathStart
        result[2] = queryIndex
        result[3] = fragmentIndex
        return result
    }


    /**
     * Resolves a possibly relative reference against a base URI.
     */
    @JvmStatic
    fun resolveUri(baseUrlString: String?, relativeUrlString: String?): Uri {
        val result = StringBuilder()
        // Null inputs are treated as empty strings.
        val base: String = baseUrlString ?: ""
        val child = relativeUrlString ?: ""
        val baseUri = parseUriIndices(base)
        val relativeUri = parseUriIndices(child)

        when {
            // A reference with its own scheme is taken whole, and only its own path is normalized.
            relativeUri[0] != -1 -> result.append(child).normalizePath(relativeUri[1], relativeUri[2])
            relativeUri[3] == 0 -> return Uri.parse(result.append(base, 0, baseUri[3]).append(child).toString())
            // A reference beginning with '?' replaces the base's query and fragment.
            relativeUri[2] == 0 -> return Uri.parse(result.append(base, 0, baseUri[2]).append(child).toString())
            // A nonzero path start without a scheme means a "//" reference; the base's scheme and
            // colon are kept and the path offsets are shifted by that prefix length.
            relativeUri[1] != 0 -> {
                val prefixLength = baseUri[0] + 1
                result.append(base, 0, prefixLength)
                    .append(child)
                    .normalizePath(
                        prefixLength + relativeUri[1],
                        prefixLength + relativeUri[2],
                    )
            }
            // A path starting with '/' replaces the base path, keeping the base through its
            // authority.
            child[relativeUri[1]] == '/' -> {
                result.append(base, 0, baseUri[1]).append(child)
                    .normalizePath(baseUri[1], baseUri[1] + relativeUri[2])
            }
            baseUri[0] + 2 < baseUri[1] && baseUri[1] == baseUri[2] -> {
                result.append(base, 0, baseUri[1]).append('/').append(child)
                    .normalizePath(baseUri[1], baseUri[1] + relativeUri[2] + 1)
            }
            else -> {
                var pathEnd = base.lastIndexOf('/', baseUri[2] - 1)
                pathEnd = if (pathEnd == -1) baseUri[1] else pathEnd + 1
                result.append(base, 0, pathEnd)
                    .append(child)
                    .normalizePath(baseUri[1], pathEnd + relativeUri[2])
            }
        }
        // normalizePath rewrote result in place; the strings it returned in the branches above go
        // unused, so the builder is read again here.
        return Uri.parse(result.toString())
    }

    /**
     * Removes "." and ".." segments from the path between offset and pathEnd.
     */
    @JvmStatic
    fun StringBuilder.normalizePath(offset: Int, pathEnd: Int): String {
        // Edits the builder in place within [offset, pathEnd) and returns the whole text,
        // including what lies outside that range.
        var start = offset
        var limit = pathEnd
        if (start >= limit) {
            return toString()
        }
        // A leading '/' is stepped over so it is not read as an empty first segment.
        if (this[start] == '/') {
            start++
        }
        var end = start
        var segStart = end
        // Tracing "/a/./b/../c" over 0..11: "./" is deleted giving "/a/b/../c", then "b/../" is
        // deleted giving "/a/c".
        while (end <= limit) {
            val nextSegStart: Int
            if (end == limit) {
                nextSegStart = end
            } else {
                if (this[end] != '/') {
                    end++
                    continue
                }
                nextSegStart = end + 1
            }
            if (end == segStart + 1 && this[segStart] == '.') {
                // "." segment
                this.delete(segStart, nextSegStart)
                // limit shrinks by the deleted length so it still marks the same path end in the
                // shorter text.
                limit -= nextSegStart - segStart
            } else {
                if (end == segStart + 2 && this[segStart] == '.' && this[segStart + 1] == '.') {
                    // ".." segment, removed together with the segment before it
                    end = this.lastIndexOf("/", segStart - 2) + 1
                    // Clamped at start, so ".." at the beginning of the path deletes only itself
                    // and never text before the path.
                    val removeFrom = if (end > start) end else start
                    this.delete(removeFrom, nextSegStart)
                    limit -= nextSegStart - removeFrom
                } else {
                    end++
                }
                segStart = end
            }
            // After a deletion scanning resumes at segStart, which now holds the text that
            // followed the removed part.
            end = segStart
        }
        return this.toString()
    }

    @JvmStatic
    fun setTooltipText(view: View, tooltipText: CharSequence?) {
        // View.setTooltipText exists from API 26; older versions go through TooltipCompat.
        if (Build.VERSION.SDK_INT >= 26) {
            view.tooltipText = tooltipText
        } else {
            TooltipCompat.setTooltipText(view, tooltipText)
        }
    }

    /**
     * Head of the segment pool; sPoolSize counts 8192 for each pooled segment.
     */
    @JvmField
    var sPool: okio.PooledSegment? = null
    @JvmField
    var sPoolSize: Long = 0

    @JvmStatic
    fun obtain(): okio.PooledSegment {
        // obtain and recycle both lock on the CompatHelper class object, so pool pops and pushes
        // never interleave.
        synchronized(CompatHelper::class.java) {
            if (sPool != null) {
                val result = sPool
                // Pops the head: the segment's f becomes the new head and is then cleared, so
                // segments come back in reverse order of recycling.
                sPool = result!!.f
                result.f = null
                sPoolSize -= CompatHelper.LOCK_MASK.toLong()
                return result
            }
        }
        // An empty pool allocates a new segment, outside the lock.
        return okio.PooledSegment() // Pool is empty.
    }

    private const val LOCK_MASK = 8192

    @JvmField
    var sStaticFieldCache: Field? = null
    @JvmField
    var sStaticFieldFetched = false

    @JvmStatic
    fun checkVorbisHeader(expectedType: Int, packet: ParsableByteArray, quiet: Boolean): Boolean {
            // Seven bytes are needed: one type byte and six letters.
            if (packet.bytesLeft() < 7) {
                if (!quiet) {
                    throw ParserException.createForMalformedContainer("too short header: ${packet.bytesLeft()}", null)
                }
                return false
            }
            // Each read moves the packet position forward, so a failed check leaves the position
            // after the bytes it read.
            if (packet.readUnsignedByte() != expectedType) {
                if (!quiet) {
                    throw ParserException.createForMalformedContainer(
                        "expected header type ${Integer.toHexString(
                            expectedType
                        )}", null
                    )
                }
                return false
            }
            val head = "vorbis"
            // The || chain stops at the first mismatched letter, so fewer than six letter bytes
            // may be consumed.
            val b =
                if (packet.readUnsignedByte().toChar() != head[0] ||
                    packet.readUnsignedByte().toChar() != head[1] ||
                    packet.readUnsignedByte().toChar() != head[2] ||
                    packet.readUnsignedByte().toChar() != head[3] ||
                    packet.readUnsignedByte().toChar() != head[4] ||
                    packet.readUnsignedByte().toChar() != head[5]
                ) {
                    false
                } else {
                    true
                }
            // With quiet set a failure returns false; without it a ParserException is thrown.
            if (!b) {
                if (!quiet) {
                    throw ParserException.createForMalformedContainer("expected characters 'vorbis'", null)
                }
                return false
            }
            return true
        }

    @JvmField
    var sClassCache: Class<*>? = null
    @JvmField
    var sClassFetched = false

    @JvmField
    var sSecondFieldCache: Field? = null
    @JvmField
    var sSecondFieldFetched = false

    @JvmField
    var sThirdFieldCache: Field? = null
    @JvmField
    var sThirdFieldFetched = false

    @JvmField
    val BASE64_ALPHABET = byteArrayOf(
        'A'.code.toByte(), 'B'.code.toByte(), 'C'.code.toByte(), 'D'.code.toByte(), 'E'.code.toByte(), 'F'.code.toByte(), 'G'.code.toByte(), 'H'.code.toByte(),
        'I'.code.toByte(), 'J'.code.toByte(), 'K'.code.toByte(), 'L'.code.toByte(), 'M'.code.toByte(), 'N'.code.toByte(), 'O'.code.toByte(), 'P'.code.toByte(),
        'Q'.code.toByte(), 'R'.code.toByte(), 'S'.code.toByte(), 'T'.code.toByte(), 'U'.code.toByte(), 'V'.code.toByte(), 'W'.code.toByte(), 'X'.code.toByte(),
        'Y'.code.toByte(), 'Z'.code.toByte(), 'a'.code.toByte(), 'b'.code.toByte(), 'c'.code.toByte(), 'd'.code.toByte(), 'e'.code.toByte(), 'f'.code.toByte(),
        'g'.code.toByte(), 'h'.code.toByte(), 'i'.code.toByte(), 'j'.code.toByte(), 'k'.code.toByte(), 'l'.code.toByte(), 'm'.code.toByte(), 'n'.code.toByte(),
        'o'.code.toByte(), 'p'.code.toByte(), 'q'.code.toByte(), 'r'.code.toByte(), 's'.code.toByte(), 't'.code.toByte(), 'u'.code.toByte(), 'v'.code.toByte(),
        'w'.code.toByte(), 'x'.code.toByte(), 'y'.code.toByte(), 'z'.code.toByte(), '0'.code.toByte(), '1'.code.toByte(), '2'.code.toByte(), '3'.code.toByte(),
        '4'.code.toByte(), '5'.code.toByte(), '6'.code.toByte(), '7'.code.toByte(), '8'.code.toByte(), '9'.code.toByte(), '+'.code.toByte(), '/'.code.toByte()
    )

    @JvmStatic
    fun bitLength(value: Int): Int {
        var value1 = value
        var bitLength = 0
        // Counts shifts until the value reaches zero: 5 goes 2, 1, 0, giving 3; 8 gives 4; zero
        // and negative values give 0, as the loop needs a positive value.
        while (value1 > 0) {
            bitLength++
            value1 = value1 ushr 1 // Zero-fill right shift
        }
        return bitLength
    }

    @JvmStatic
    fun recycle(segment: okio.PooledSegment) {
        // Only detached segments are accepted: f and g must both be null, otherwise
        // IllegalArgumentException.
        if (segment.f != null || segment.g != null) {
            throw IllegalArgumentException()
        }
        // A segment with d set is dropped without being pooled.
        if (segment.d) {
            return  // This segment cannot be recycled.
        }
        synchronized(CompatHelper::class.java) {
            // Caps the pool at 65536 / 8192 = 8 segments; with 8 pooled, 65536 + 8192 > 65536, so
            // a ninth is dropped.
            if (sPoolSize + LOCK_MASK.toLong() > MAX_SIZE) {
                return  // Pool is full.
            }
            sPoolSize += LOCK_MASK.toLong()

            // Push segment to pool
            segment.f = sPool
            // c and b are both reset to 0, and the segment is pushed as the new head with its f
            // set to the old head.
            segment.c = 0
            segment.b = segment.c
            sPool = segment
        }
    }

    private const val MAX_SIZE = 64 * 1024
}
