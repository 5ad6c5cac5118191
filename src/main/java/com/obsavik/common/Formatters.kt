/*
 * Turns numbers, timestamps, addresses and dates into display text. Energy and power get two
 * decimals, either as one string or as a number and unit pair, and prices always use a dot. The
 * header and year-month helpers build spanned text with shrunk or superscript parts.
 */
package com.obsavik.common

import android.content.res.Resources
import android.location.Address
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import com.obsavik.R
import java.text.SimpleDateFormat
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.TextStyle

/**
 * Both patterns use German month names and the device's default time zone.
 */
private val dfShort = SimpleDateFormat("HH:mm", Locale.GERMANY)
private val df = SimpleDateFormat("d MMM yyyy HH:mm", Locale.GERMANY)
private const val consumptionUnit = "kWh"
private const val powerUnit = "kW"

fun formatConsumption(value: Double) = formatEnergyConsumption(value)
    .run { "$first $second" }

/**
 * The number and unit come back apart so callers can style them separately; formatConsumption
 * joins them with a space.
 */
fun formatEnergyConsumption(value: Double) =
    String.format("%.2f", value) to consumptionUnit

fun formatEnergy(value: Double) =
    "${String.format("%.2f", value)} kWh"

fun formatPower(value: Double) =
    "${String.format("%.2f", value)} kW"

fun formatPowerDetailed(value: Double) =
    String.format("%.2f", value) to powerUnit

/**
 * The format follows the default locale, so a comma separator is swapped: 12.5 in a German locale
 * gives "12,50", returned as "12.50".
 */
fun formatPrice(value: Double) =
    String.format("%1.2f", value).replace(',', '.')

fun formatPrice(value: Double, currency: String) =
    "${formatPrice(value)} $currency"

fun formatDate(millis: Long): String = df.format(millis)
fun formatTime(millis: Long): String = dfShort.format(millis)
/**
 * Shows elapsed seconds as minutes and seconds, with hours first when needed: 3725 gives
 * "1:02:05".
 */
fun formatDuration(seconds: Long): String = DateUtils.formatElapsedTime(seconds)

/**
 * Skips null or blank parts and adds a separator only after non-empty text, so street, number,
 * postal code and locality give "Main St 5, 12345 Town".
 */
fun Address.formatAddress(): String {
    val address = this
    var result = address.thoroughfare ?: ""

    if (!address.subThoroughfare.isNullOrBlank()) {
        if (result.isNotBlank()) result += ' '
        result += address.subThoroughfare
    }

    if (!address.postalCode.isNullOrBlank()) {
        if (result.isNotBlank()) result += ", "
        result += address.postalCode
    }
    if (!address.locality.isNullOrBlank()) {
        if (result.isNotBlank()) result += ' '
        result += address.locality
    }
    if (!address.subLocality.isNullOrBlank()) {
        if (result.isNotBlank()) result += ' '
        result += address.subLocality
    }
    if (!address.countryName.isNullOrBlank()) {
        if (result.isNotBlank()) result += ", "
        result += address.countryName
    }
    return result
}

fun formattedHeaderTotal(res: Resources, price: Double, consumption: Double, currency: String):
        Spannable {

    val title = SpannableString(res.getString(R.string.total))
    title.setSpan(RelativeSizeSpan(0.6f), 0, title.length, 0)
    val values =
        res.getString(R.string.header_values, formatConsumption(consumption), formatPrice(price, currency))
    return SpannableStringBuilder()
        .append(title)
        .append(values)
}

/**
 * Returns the current-month string for this month and the plain month name for other months of
 * this year; any other year gets the name plus a small superscript year.
 */
fun formattedYearMonth(res: Resources, date: LocalDate): CharSequence {
    val monthOnly = date.month.getDisplayName(TextStyle.FULL, Locale.US)
        .capitalize(Locale.getDefault())

    val current = LocalDate.now()
    if (date.year == current.year) {
        if (date.month == current.month) {
            return res.getString(R.string.current_month)
        }
        return monthOnly
    }

    // Years after 2000 keep only the part above 2000: 2019 gives "March '19" and 2005 gives "March
    // '5", while 1999 stays "March '1999".
    val yearText = date.year.let { if (it > 2000) it - 2000 else it }
    val text = "$monthOnly '$yearText"
    val superscriptText = SpannableString(text)
    val superscriptStart = monthOnly.length
    val superscriptEnd = superscriptText.length
    superscriptText.setSpan(
        SuperscriptSpan(), superscriptStart, superscriptEnd, 0
    )
    superscriptText.setSpan(
        RelativeSizeSpan(0.6f), superscriptStart, superscriptEnd, 0
    )
    return superscriptText
}

fun Long.toLocalDateTime(): LocalDateTime {
    // Reads the epoch millis as UTC wall-clock time, not in the device zone.
    return Instant.ofEpochMilli(this).atZone(ZoneId.of("UTC")).toLocalDateTime()
}
