/*
 * Holds one trip order as a value that Android can pass between components through a Parcel. The
 * constructor stores its arguments and derives firstAddress and intermediateAddresses from the
 * destination list, and getStatus turns the numeric status into an OrderStatus. equals, hashCode
 * and toString use the stored constructor fields and leave out the two derived ones. writeToParcel
 * writes those stored fields in a fixed order, which whatever rebuilds the object must read back
 * in the same order. totalTime is the one field that can change after construction.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class OrderData implements Parcelable {
    /**
     * Rebuilds instances from a Parcel, so it has to read values in exactly the order and types
     * that writeToParcel writes them.
     */
    public static final Parcelable.Creator<OrderData> CREATOR = new ParcelableFactory(25);
    
    public final long id;
    /**
     * getStatus maps 1, 3 and 5 to named states and every other value to WaitingClient.
     */
    public final int statusId;
    public final float totalDistanceInKm;
    public final int runtime;
    public final int passengersCount;
    public final int classAuto;
    public final String classAutoName;
    public final boolean isDelayed;
    public final int calculationId;
    public final String calculation;
    public final boolean maskClientPhone;
    public final int distanceSeconds;
    public final OrderCoordinates addressFrom;
    /**
     * Derived in the constructor from addressTo through ci0.R, and left out of equals, hashCode,
     * toString and writeToParcel.
     */
    public final OrderCoordinates firstAddress; 
    public final long timeWhen;
    public final String timeWhenString;
    public final String timeWhenStringAlt;
    /**
     * writeToParcel treats each element as an OrderCoordinates, so the list must hold only those.
     */
    public final List addressTo;
    /**
     * Derived from addressTo in the constructor; like firstAddress, it is not compared, hashed or
     * parcelled.
     */
    public final List intermediateAddresses; 
    public final String optionsComment;
    public final float addInfoPrice;
    public final int recommendedArrivalTime;
    public final OrderDetails client;
    public final int acceptTimeSeconds;
    public final boolean tripOnTolls;
    public final String dateWhenStr;
    public final String timeWhenStr;
    public final boolean showCompletePage;
    public final String driverMultiplier;
    public final String price;
    public final String tariff;
    public final String distance;
    public final String comment;
    /**
     * This is the only non-final field, and equals and hashCode read its current value, so
     * changing it changes both results.
     */
    public long totalTime;    
    public final long timeStartTimestamp;
    public final long timeWaitClientTimestamp;
    public final long timeClientInCarTimestamp;

    public OrderData(
        long id, int statusId, float totalDistanceInKm, int runtime, int passengersCount,
        int classAuto, String classAutoName, boolean isDelayed, int calculationId, String calculation,
        boolean maskClientPhone, int distanceSeconds, OrderCoordinates addressFrom, long timeWhen,
        String timeWhenString, String timeWhenStringAlt, List addressTo,
        String optionsComment, float addInfoPrice, int recommendedArrivalTime, OrderDetails client,
        int acceptTimeSeconds, boolean tripOnTolls, String dateWhenStr, String timeWhenStr,
        boolean showCompletePage, String driverMultiplier, String price, String tariff, String distance,
        String comment, long totalTime, long timeStartTimestamp, long timeWaitClientTimestamp,
        long timeClientInCarTimestamp
    ) {
        this.id = id;
        this.statusId = statusId;
        this.totalDistanceInKm = totalDistanceInKm;
        this.runtime = runtime;
        this.passengersCount = passengersCount;
        this.classAuto = classAuto;
        this.classAutoName = classAutoName;
        this.isDelayed = isDelayed;
        this.calculationId = calculationId;
        this.calculation = calculation;
        this.maskClientPhone = maskClientPhone;
        this.distanceSeconds = distanceSeconds;
        this.addressFrom = addressFrom;
        this.timeWhen = timeWhen;
        this.timeWhenString = timeWhenString;
        this.timeWhenStringAlt = timeWhenStringAlt;
        this.addressTo = addressTo;
        this.optionsComment = optionsComment;
        this.addInfoPrice = addInfoPrice;
        this.recommendedArrivalTime = recommendedArrivalTime;
        this.client = client;
        this.acceptTimeSeconds = acceptTimeSeconds;
        this.tripOnTolls = tripOnTolls;
        this.dateWhenStr = dateWhenStr;
        this.timeWhenStr = timeWhenStr;
        this.showCompletePage = showCompletePage;
        this.driverMultiplier = driverMultiplier;
        this.price = price;
        this.tariff = tariff;
        this.distance = distance;
        this.comment = comment;
        this.totalTime = totalTime;
        this.timeStartTimestamp = timeStartTimestamp;
        this.timeWaitClientTimestamp = timeWaitClientTimestamp;
        this.timeClientInCarTimestamp = timeClientInCarTimestamp;
        // Reads the caller's list directly; the copy below exists only to build
        // intermediateAddresses.
        this.firstAddress = (OrderCoordinates) ci0.R(addressTo);
        
        List fullList = addressTo;
        // Works on a copy so that removing the last destination leaves the caller's list, also
        // stored as addressTo, unchanged. For destinations [A, B, C] the copy becomes [A, B]; for
        // [A] it becomes empty but still goes through ci0.g0.
        ArrayList currentList = new ArrayList(fullList);
        
        // Every destination except the final one
        if (!currentList.isEmpty()) {
            currentList.remove(currentList.size() - 1);
            this.intermediateAddresses = ci0.g0(currentList);
        } else {
            // A list that is empty from the start gives bo1.a instead of a list built by ci0.g0.
            this.intermediateAddresses = bo1.a;
        }
    }

    /**
     * Checks 1, 3 and 5 in turn, and any other id, such as 0, 2, 4 or a negative value, falls
     * through to WaitingClient. Example: statusId 5 fails the first two tests and returns
     * ClientInCar.
     */
    public final OrderStatus getStatus() {
        int i = this.statusId;
        if (i == 1) {
            return OrderStatus.New;
        }
        if (i == 3) {
            return OrderStatus.WaitingDriver;
        }
        return i == 5 ? OrderStatus.ClientInCar : OrderStatus.WaitingClient;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data carries no special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OrderData) {
            OrderData orderData = (OrderData) other;
            // Compares the stored fields in declaration order and stops at the first difference.
            // Floats use Float.compare, so two NaN values count as equal while 0.0f and -0.0f do
            // not. addressTo uses List equality, which needs the same elements in the same order,
            // and the other object fields go through ik2.j.
            if (this.id == orderData.id && this.statusId == orderData.statusId && Float.compare(this.totalDistanceInKm, orderData.totalDistanceInKm) == 0 && this.runtime == orderData.runtime && this.passengersCount == orderData.passengersCount && this.classAuto == orderData.classAuto && ik2.j(this.classAutoName, orderData.classAutoName) && this.isDelayed == orderData.isDelayed && this.calculationId == orderData.calculationId && ik2.j(this.calculation, orderData.calculation) && this.maskClientPhone == orderData.maskClientPhone && this.distanceSeconds == orderData.distanceSeconds && ik2.j(this.addressFrom, orderData.addressFrom) && this.timeWhen == orderData.timeWhen && ik2.j(this.timeWhenString, orderData.timeWhenString) && ik2.j(this.timeWhenStringAlt, orderData.timeWhenStringAlt) && this.addressTo.equals(orderData.addressTo) && ik2.j(this.optionsComment, orderData.optionsComment) && Float.compare(this.addInfoPrice, orderData.addInfoPrice) == 0 && this.recommendedArrivalTime == orderData.recommendedArrivalTime && ik2.j(this.client, orderData.client) && this.acceptTimeSeconds == orderData.acceptTimeSeconds && this.tripOnTolls == orderData.tripOnTolls && ik2.j(this.dateWhenStr, orderData.dateWhenStr) && ik2.j(this.timeWhenStr, orderData.timeWhenStr) && this.showCompletePage == orderData.showCompletePage && ik2.j(this.driverMultiplier, orderData.driverMultiplier) && ik2.j(this.price, orderData.price) && ik2.j(this.tariff, orderData.tariff) && ik2.j(this.distance, orderData.distance) && ik2.j(this.comment, orderData.comment) && this.totalTime == orderData.totalTime && this.timeStartTimestamp == orderData.timeStartTimestamp && this.timeWaitClientTimestamp == orderData.timeWaitClientTimestamp && this.timeClientInCarTimestamp == orderData.timeClientInCarTimestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields into one hash in declaration order with multiplier 31; read it from the
        // innermost call outward. It starts from Long.hashCode(id) * 31 and ends by adding
        // Long.hashCode(timeClientInCarTimestamp). addressFrom, addressTo and client have hashCode
        // called on them directly, so they must be non-null. It covers the same fields as equals,
        // so equal objects get equal hashes.
        return Long.hashCode(this.timeClientInCarTimestamp) + StringAppender.combineLong(StringAppender.combineLong(StringAppender.combineLong(StringAppender.combineString(StringAppender.combineString(StringAppender.combineString(StringAppender.combineString(StringAppender.combineString(StringAppender.combineBoolean(StringAppender.combineString(StringAppender.combineString(StringAppender.combineBoolean(HashCombiner.combineInt(this.acceptTimeSeconds, (this.client.hashCode() + HashCombiner.combineInt(this.recommendedArrivalTime, HashCombiner.combineFloat(StringAppender.combineString((this.addressTo.hashCode() + StringAppender.combineString(StringAppender.combineString(StringAppender.combineLong((this.addressFrom.hashCode() + HashCombiner.combineInt(this.distanceSeconds, StringAppender.combineBoolean(StringAppender.combineString(HashCombiner.combineInt(this.calculationId, StringAppender.combineBoolean(StringAppender.combineString(HashCombiner.combineInt(this.classAuto, HashCombiner.combineInt(this.passengersCount, HashCombiner.combineInt(this.runtime, HashCombiner.combineFloat(HashCombiner.combineInt(this.statusId, Long.hashCode(this.id) * 31, 31), 31, this.totalDistanceInKm), 31), 31), 31), 31, this.classAutoName), 31, this.isDelayed), 31), 31, this.calculation), 31, this.maskClientPhone), 31)) * 31, 31, this.timeWhen), 31, this.timeWhenString), 31, this.timeWhenStringAlt)) * 31, 31, this.optionsComment), 31, this.addInfoPrice), 31)) * 31, 31), 31, this.tripOnTolls), 31, this.dateWhenStr), 31, this.timeWhenStr), 31, this.showCompletePage), 31, this.driverMultiplier), 31, this.price), 31, this.tariff), 31, this.distance), 31, this.comment), 31, this.totalTime), 31, this.timeStartTimestamp), 31, this.timeWaitClientTimestamp);
    }

    @Override
    public String toString() {
        long j = this.totalTime;
        // Builds the form OrderData(id=..., statusId=..., ...) with fields in declaration order;
        // the dateWhenStr/timeWhenStr, price/tariff and distance/comment pairs are appended
        // through StringAppender.appendFieldPair.
        StringBuilder baseLog = new StringBuilder("OrderData(id=");
        baseLog.append(this.id);
        baseLog.append(", statusId=");
        baseLog.append(this.statusId);
        baseLog.append(", totalDistanceInKm=");
        baseLog.append(this.totalDistanceInKm);
        baseLog.append(", runtime=");
        baseLog.append(this.runtime);
        baseLog.append(", passengersCount=");
        baseLog.append(this.passengersCount);
        baseLog.append(", classAuto=");
        baseLog.append(this.classAuto);
        baseLog.append(", classAutoName=");
        baseLog.append(this.classAutoName);
        baseLog.append(", isDelayed=");
        baseLog.append(this.isDelayed);
        baseLog.append(", calculationId=");
        baseLog.append(this.calculationId);
        baseLog.append(", calculation=");
        baseLog.append(this.calculation);
        baseLog.append(", maskClientPhone=");
        baseLog.append(this.maskClientPhone);
        baseLog.append(", distanceSeconds=");
        baseLog.append(this.distanceSeconds);
        baseLog.append(", addressFrom=");
        baseLog.append(this.addressFrom);
        baseLog.append(", timeWhen=");
        baseLog.append(this.timeWhen);
        baseLog.append(", timeWhenString=");
        baseLog.append(this.timeWhenString);
        baseLog.append(", timeWhenStringAlt=");
        baseLog.append(this.timeWhenStringAlt);
        baseLog.append(", addressTo=");
        baseLog.append(this.addressTo);
        baseLog.append(", optionsComment=");
        baseLog.append(this.optionsComment);
        baseLog.append(", addInfoPrice=");
        baseLog.append(this.addInfoPrice);
        baseLog.append(", recommendedArrivalTime=");
        baseLog.append(this.recommendedArrivalTime);
        baseLog.append(", client=");
        baseLog.append(this.client);
        baseLog.append(", acceptTimeSeconds=");
        baseLog.append(this.acceptTimeSeconds);
        baseLog.append(", tripOnTolls=");
        baseLog.append(this.tripOnTolls);
        StringAppender.appendFieldPair(baseLog, ", dateWhenStr=", this.dateWhenStr, ", timeWhenStr=", this.timeWhenStr);
        baseLog.append(", showCompletePage=");
        baseLog.append(this.showCompletePage);
        baseLog.append(", driverMultiplier=");
        baseLog.append(this.driverMultiplier);
        StringAppender.appendFieldPair(baseLog, ", price=", this.price, ", tariff=", this.tariff);
        StringAppender.appendFieldPair(baseLog, ", distance=", this.distance, ", comment=", this.comment);
        baseLog.append(", totalTime=");
        baseLog.append(j);
        baseLog.append(", timeStartTimestamp=");
        baseLog.append(this.timeStartTimestamp);
        baseLog.append(", timeWaitClientTimestamp=");
        baseLog.append(this.timeWaitClientTimestamp);
        baseLog.append(", timeClientInCarTimestamp=");
        // The helper appends the last timestamp and the closing parenthesis and returns the
        // finished string.
        return StringAppender.appendLongAndBuild(this.timeClientInCarTimestamp, ")", baseLog);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the stored fields in declaration order and leaves out firstAddress and
        // intermediateAddresses. A reader that skips a value or reads a different type shifts
        // every value after it.
        out.writeLong(this.id);
        out.writeInt(this.statusId);
        out.writeFloat(this.totalDistanceInKm);
        out.writeInt(this.runtime);
        out.writeInt(this.passengersCount);
        out.writeInt(this.classAuto);
        out.writeString(this.classAutoName);
        // Booleans go out as ints, 1 for true and 0 for false, here and for the other flags below.
        out.writeInt(this.isDelayed ? 1 : 0);
        out.writeInt(this.calculationId);
        out.writeString(this.calculation);
        out.writeInt(this.maskClientPhone ? 1 : 0);
        out.writeInt(this.distanceSeconds);
        // addressFrom writes its own fields inline into this parcel with no null marker, so it
        // must be non-null.
        this.addressFrom.writeToParcel(out, flags);
        out.writeLong(this.timeWhen);
        out.writeString(this.timeWhenString);
        out.writeString(this.timeWhenStringAlt);
        List<OrderCoordinates> list = this.addressTo;
        // The count goes first so the reader knows how many OrderCoordinates follow; an empty list
        // writes just 0.
        out.writeInt(list.size());
        for (OrderCoordinates orderCoordinates : list) {
            orderCoordinates.writeToParcel(out, flags);
        }
        out.writeString(this.optionsComment);
        out.writeFloat(this.addInfoPrice);
        out.writeInt(this.recommendedArrivalTime);
        // client is also written inline with no null marker, so it must be non-null.
        this.client.writeToParcel(out, flags);
        out.writeInt(this.acceptTimeSeconds);
        out.writeInt(this.tripOnTolls ? 1 : 0);
        out.writeString(this.dateWhenStr);
        out.writeString(this.timeWhenStr);
        out.writeInt(this.showCompletePage ? 1 : 0);
        out.writeString(this.driverMultiplier);
        out.writeString(this.price);
        out.writeString(this.tariff);
        out.writeString(this.distance);
        out.writeString(this.comment);
        out.writeLong(this.totalTime);
        out.writeLong(this.timeStartTimestamp);
        out.writeLong(this.timeWaitClientTimestamp);
        out.writeLong(this.timeClientInCarTimestamp);
    }
}
