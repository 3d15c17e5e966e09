/*
 * Holds a purchasable product as an immutable, parcelable value. The Product interface exposes the
 * id, SKU, display price, numeric price, optional free-trial days, billing-period text and period
 * type, and two final implementations store these values. MonthlyProduct carries only the common
 * fields. YearlyProduct adds a per-month price string and an optional saving percentage, and it
 * can produce modified copies. Both build their labels by passing themselves to ProductLabels,
 * which reads back getPrice and the period getters. Each implementation writes its fields to a
 * Parcel in a fixed order, and its CREATOR reads them back in that same order, so the two must
 * always be changed together.
 */
package app.billing2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface Product extends Parcelable {

    String getBillingPeriod();

    /**
     * The value is boxed so that null can mean no trial value; the parcel code writes a 0 or 1
     * presence flag ahead of it.
     */
    Integer getFreeTrialDays();

    String getId();

    String getLabel();

    String getSku();

    String getShortLabel();

    /**
     * This numeric price sits alongside the display string from getPrice, and both take part in
     * equality and hashing in the implementations.
     */
    long getPriceMicros();

    String getPrice();

    String getBillingPeriodShort();

    /**
     * The enum period is separate from the free-text getBillingPeriod and getBillingPeriodShort
     * strings that the labels use.
     */
    BillingPeriod getType();

    String getFriendlyId();

    /**
     * Constants are parcelled by name, so reading back a name that matches no constant throws in
     * BillingPeriod.valueOf.
     */
    enum BillingPeriod {
        Monthly,
        Yearly;

        /**
         * A read-only list of the constants, built once from values() when the enum class
         * initialises.
         */
        private static final EnumEntries<BillingPeriod> entries = EnumEntriesKt.enumEntries(values());
    }

    /**
     * The type field is stored exactly as passed, so Monthly is filled in only by the mask
     * constructor when its bit 256 is set.
     */
    final class MonthlyProduct implements Product {

        /**
         * Android's Parcelable machinery looks up this public static CREATOR field to rebuild
         * instances from a Parcel.
         */
        public static final Creator<MonthlyProduct> CREATOR = new MonthlyProductCreator();
        private final String billingPeriod;
        private final String billingPeriodShort;
        private final String id;
        private final Integer freeTrialDays;
        private final String friendlyId;
        private final String sku;
        private final String price;
        /**
         * The numeric price is compared with != in equals and hashed with Long.hashCode, while the
         * display price is compared as a string.
         */
        private final long priceMicros;
        private final BillingPeriod type;

        public MonthlyProduct(String id, String friendlyId, String sku, String price, long priceMicros,
                              Integer freeTrialDays, String billingPeriod, String billingPeriodShort,
                              BillingPeriod type) {
            // Every reference argument except freeTrialDays must be non-null. A failing check
            // throws before any field is assigned, so a null read from a Parcel stops construction
            // instead of storing null.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(friendlyId, "friendlyId");
            Intrinsics.checkNotNullParameter(sku, "sku");
            Intrinsics.checkNotNullParameter(price, "price");
            Intrinsics.checkNotNullParameter(billingPeriod, "billingPeriod");
            Intrinsics.checkNotNullParameter(billingPeriodShort, "billingPeriodShort");
            Intrinsics.checkNotNullParameter(type, "type");
            this.id = id;
            this.friendlyId = friendlyId;
            this.sku = sku;
            this.price = price;
            this.priceMicros = priceMicros;
            this.freeTrialDays = freeTrialDays;
            this.billingPeriod = billingPeriod;
            this.billingPeriodShort = billingPeriodShort;
            this.type = type;
        }

        // Set bits in mask replace freeTrialDays and type with their defaults.
        public MonthlyProduct(String id, String friendlyId, String sku, String price, long priceMicros,
                              Integer freeTrialDays, String billingPeriod, String billingPeriodShort,
                              BillingPeriod type, int mask, DefaultConstructorMarker marker) {
            // With mask 288 (32 + 256), the call passes null for freeTrialDays and Monthly for
            // type, whatever the arguments were. With mask 0, every argument is forwarded
            // unchanged. No other bits are inspected, and marker is never read.
            this(id, friendlyId, sku, price, priceMicros, (mask & 32) != 0 ? null : freeTrialDays,
                    billingPeriod, billingPeriodShort, (mask & 256) != 0 ? BillingPeriod.Monthly : type);
        }

        @Override
        public final String getFriendlyId() { return friendlyId; }

        @Override
        public final String getId() { return id; }

        @Override
        public final String getPrice() { return price; }

        @Override
        public final long getPriceMicros() { return priceMicros; }

        @Override
        public final String getSku() { return sku; }

        @Override
        public final Integer getFreeTrialDays() { return freeTrialDays; }

        @Override
        public final String getBillingPeriod() { return billingPeriod; }

        @Override
        public final String getBillingPeriodShort() { return billingPeriodShort; }

        @Override
        public final BillingPeriod getType() { return type; }

        /**
         * The label is rebuilt on each call from the current strings. For example, price "4.99"
         * and billingPeriod "month" give "4.99 month".
         */
        @Override
        public String getLabel() { return ProductLabels.priceWithPeriod(this); }

        /**
         * For example, price "4.99" and billingPeriodShort "mo" give "4.99/mo".
         */
        @Override
        public String getShortLabel() { return ProductLabels.priceWithShortPeriod(this); }

        /**
         * Compares every field, and only another MonthlyProduct can be equal. A YearlyProduct with
         * identical common fields is therefore never equal to this one.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MonthlyProduct)) return false;
            MonthlyProduct other = (MonthlyProduct) o;
            if (!Intrinsics.areEqual(this.id, other.id)) return false;
            if (!Intrinsics.areEqual(this.friendlyId, other.friendlyId)) return false;
            if (!Intrinsics.areEqual(this.sku, other.sku)) return false;
            if (!Intrinsics.areEqual(this.price, other.price)) return false;
            if (this.priceMicros != other.priceMicros) return false;
            // Intrinsics.areEqual treats two null trial values as equal, and a null against a
            // number as different.
            if (!Intrinsics.areEqual(this.freeTrialDays, other.freeTrialDays)) return false;
            if (!Intrinsics.areEqual(this.billingPeriod, other.billingPeriod)) return false;
            if (!Intrinsics.areEqual(this.billingPeriodShort, other.billingPeriodShort)) return false;
            return this.type == other.type;
        }

        @Override
        public int hashCode() {
            // Folds in the same fields that equals compares, multiplying the running value by 31
            // at each step, so equal products hash alike.
            int result = this.id.hashCode() * 31;
            result = (result + this.friendlyId.hashCode()) * 31;
            result = (result + this.sku.hashCode()) * 31;
            result = (result + this.price.hashCode()) * 31;
            result = (result + Long.hashCode(this.priceMicros)) * 31;
            Integer trial = this.freeTrialDays;
            // A null trial contributes 0 here, so a null trial and a trial whose Integer hash is 0
            // give the same hash.
            int trialHash = result + (trial == null ? 0 : trial.hashCode());
            trialHash = trialHash * 31 + this.billingPeriod.hashCode();
            trialHash = trialHash * 31 + this.billingPeriodShort.hashCode();
            return trialHash * 31 + this.type.hashCode();
        }

        @Override
        public String toString() {
            return "Monthly(id=" + this.id +
                    ", friendlyId=" + this.friendlyId +
                    ", sku=" + this.sku +
                    ", price=" + this.price +
                    ", priceMicros=" + this.priceMicros +
                    ", freeTrialDays=" + this.freeTrialDays +
                    ", billingPeriod=" + this.billingPeriod +
                    ", billingPeriodShort=" + this.billingPeriodShort +
                    ", type=" + this.type + ")";
        }

        /**
         * Returns 0 because no field is a file descriptor that would need special Parcel handling.
         */
        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.id);
            out.writeString(this.friendlyId);
            out.writeString(this.sku);
            out.writeString(this.price);
            out.writeLong(this.priceMicros);
            // This is a presence flag: null writes just 0, while 7 days writes 1 followed by 7.
            // That matches the readInt() == 0 test in the creator.
            if (this.freeTrialDays == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(this.freeTrialDays);
            }
            out.writeString(this.billingPeriod);
            out.writeString(this.billingPeriodShort);
            // The type is stored as its constant name, and the creator turns it back into the enum
            // with valueOf.
            out.writeString(this.type.name());
        }

        public static final class MonthlyProductCreator implements Creator<MonthlyProduct> {
            @Override
            public MonthlyProduct createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, which keeps these reads aligned with the
                // write order in writeToParcel. The trial read consumes one int when null and two
                // otherwise.
                return new MonthlyProduct(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readInt() == 0 ? null : parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        BillingPeriod.valueOf(parcel.readString())
                );
            }

            @Override
            public MonthlyProduct[] newArray(int size) {
                // Used when reading arrays of this type; the elements start as null.
                return new MonthlyProduct[size];
            }
        }
    }

    /**
     * Adds pricePerMonth, which is required, and savingPercent, which may be null, to the common
     * fields. Unlike MonthlyProduct, it has no defaulting constructor but offers copy and
     * copy$default.
     */
    final class YearlyProduct implements Product {

        public static final Creator<YearlyProduct> CREATOR = new YearlyProductCreator();
        private final String billingPeriod;
        private final String billingPeriodShort;
        private final String id;
        private final Integer freeTrialDays;
        private final String friendlyId;
        private final String sku;
        private final String price;
        private final long priceMicros;
        private final BillingPeriod type;
        private final String pricePerMonth;
        /**
         * This is the only string field allowed to be null. It is not checked, it hashes as 0 when
         * null, and it is written to the parcel as it is.
         */
        private final String savingPercent;

        public YearlyProduct(String id, String friendlyId, String sku, String price, long priceMicros,
                             Integer freeTrialDays, String billingPeriod, String billingPeriodShort,
                             BillingPeriod type, String pricePerMonth, String savingPercent) {
            // The same null checks as MonthlyProduct apply, plus one for pricePerMonth;
            // savingPercent alone is left unchecked.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(friendlyId, "friendlyId");
            Intrinsics.checkNotNullParameter(sku, "sku");
            Intrinsics.checkNotNullParameter(price, "price");
            Intrinsics.checkNotNullParameter(billingPeriod, "billingPeriod");
            Intrinsics.checkNotNullParameter(billingPeriodShort, "billingPeriodShort");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(pricePerMonth, "pricePerMonth");
            this.id = id;
            this.friendlyId = friendlyId;
            this.sku = sku;
            this.price = price;
            this.priceMicros = priceMicros;
            this.freeTrialDays = freeTrialDays;
            this.billingPeriod = billingPeriod;
            this.billingPeriodShort = billingPeriodShort;
            this.type = type;
            this.pricePerMonth = pricePerMonth;
            this.savingPercent = savingPercent;
        }

        // Each set bit in mask keeps the current value of the matching field instead of the argument.
        public static YearlyProduct copy$default(YearlyProduct product, String id, String friendlyId, String sku,
                                                 String price, long priceMicros, Integer freeTrialDays,
                                                 String billingPeriod, String billingPeriodShort, BillingPeriod type,
                                                 String pricePerMonth, String savingPercent, int mask, Object marker) {
            // With mask 513 (1 + 512), this product's id and pricePerMonth are kept and every
            // other field comes from the arguments. The result still passes copy's null checks,
            // and marker is never read.
            return product.copy((mask & 1) != 0 ? product.id : id, (mask & 2) != 0 ? product.friendlyId : friendlyId,
                    (mask & 4) != 0 ? product.sku : sku, (mask & 8) != 0 ? product.price : price,
                    (mask & 16) != 0 ? product.priceMicros : priceMicros,
                    (mask & 32) != 0 ? product.freeTrialDays : freeTrialDays,
                    (mask & 64) != 0 ? product.billingPeriod : billingPeriod,
                    (mask & 128) != 0 ? product.billingPeriodShort : billingPeriodShort,
                    (mask & 256) != 0 ? product.type : type,
                    (mask & 512) != 0 ? product.pricePerMonth : pricePerMonth,
                    (mask & 1024) != 0 ? product.savingPercent : savingPercent);
        }

        /**
         * Returns a new instance and leaves this one unchanged. A null required argument fails in
         * these checks before any construction happens.
         */
        public final YearlyProduct copy(String id, String friendlyId, String sku, String price, long priceMicros,
                                        Integer freeTrialDays, String billingPeriod, String billingPeriodShort,
                                        BillingPeriod type, String pricePerMonth, String savingPercent) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(friendlyId, "friendlyId");
            Intrinsics.checkNotNullParameter(sku, "sku");
            Intrinsics.checkNotNullParameter(price, "price");
            Intrinsics.checkNotNullParameter(billingPeriod, "billingPeriod");
            Intrinsics.checkNotNullParameter(billingPeriodShort, "billingPeriodShort");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(pricePerMonth, "pricePerMonth");
            return new YearlyProduct(id, friendlyId, sku, price, priceMicros, freeTrialDays, billingPeriod,
                    billingPeriodShort, type, pricePerMonth, savingPercent);
        }

        @Override
        public final String getFriendlyId() { return friendlyId; }

        @Override
        public final String getId() { return id; }

        @Override
        public final String getPrice() { return price; }

        @Override
        public final long getPriceMicros() { return priceMicros; }

        @Override
        public final String getSku() { return sku; }

        @Override
        public final Integer getFreeTrialDays() { return freeTrialDays; }

        @Override
        public final String getBillingPeriod() { return billingPeriod; }

        @Override
        public final String getBillingPeriodShort() { return billingPeriodShort; }

        @Override
        public final BillingPeriod getType() { return type; }

        public final String getPricePerMonth() { return pricePerMonth; }

        public final String getSavingPercent() { return savingPercent; }

        @Override
        public String getLabel() { return ProductLabels.priceWithPeriod(this); }

        @Override
        public String getShortLabel() { return ProductLabels.priceWithShortPeriod(this); }

        /**
         * Also compares pricePerMonth and savingPercent, so two yearly products that differ only
         * in saving text are unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof YearlyProduct)) return false;
            YearlyProduct other = (YearlyProduct) o;
            if (!Intrinsics.areEqual(this.id, other.id)) return false;
            if (!Intrinsics.areEqual(this.friendlyId, other.friendlyId)) return false;
            if (!Intrinsics.areEqual(this.sku, other.sku)) return false;
            if (!Intrinsics.areEqual(this.price, other.price)) return false;
            if (this.priceMicros != other.priceMicros) return false;
            if (!Intrinsics.areEqual(this.freeTrialDays, other.freeTrialDays)) return false;
            if (!Intrinsics.areEqual(this.billingPeriod, other.billingPeriod)) return false;
            if (!Intrinsics.areEqual(this.billingPeriodShort, other.billingPeriodShort)) return false;
            if (this.type != other.type) return false;
            if (!Intrinsics.areEqual(this.pricePerMonth, other.pricePerMonth)) return false;
            return Intrinsics.areEqual(this.savingPercent, other.savingPercent);
        }

        @Override
        public int hashCode() {
            int result = this.id.hashCode() * 31;
            result = (result + this.friendlyId.hashCode()) * 31;
            result = (result + this.sku.hashCode()) * 31;
            result = (result + this.price.hashCode()) * 31;
            result = (result + Long.hashCode(this.priceMicros)) * 31;
            Integer trial = this.freeTrialDays;
            int trialHash = result + (trial == null ? 0 : trial.hashCode());
            trialHash = trialHash * 31 + this.billingPeriod.hashCode();
            trialHash = trialHash * 31 + this.billingPeriodShort.hashCode();
            trialHash = trialHash * 31 + this.type.hashCode();
            // pricePerMonth is hashed directly since it is never null. The extra * 31 opens the
            // slot for savingPercent, which adds 0 when null.
            trialHash = (trialHash * 31 + this.pricePerMonth.hashCode()) * 31;
            String saving = this.savingPercent;
            return trialHash + (saving == null ? 0 : saving.hashCode());
        }

        @Override
        public String toString() {
            return "Yearly(id=" + this.id +
                    ", friendlyId=" + this.friendlyId +
                    ", sku=" + this.sku +
                    ", price=" + this.price +
                    ", priceMicros=" + this.priceMicros +
                    ", freeTrialDays=" + this.freeTrialDays +
                    ", billingPeriod=" + this.billingPeriod +
                    ", billingPeriodShort=" + this.billingPeriodShort +
                    ", type=" + this.type +
                    ", pricePerMonth=" + this.pricePerMonth +
                    ", savingPercent=" + this.savingPercent + ")";
        }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.id);
            out.writeString(this.friendlyId);
            out.writeString(this.sku);
            out.writeString(this.price);
            out.writeLong(this.priceMicros);
            // Uses the same presence-flag scheme for trial days as MonthlyProduct.
            if (this.freeTrialDays == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(this.freeTrialDays);
            }
            out.writeString(this.billingPeriod);
            out.writeString(this.billingPeriodShort);
            out.writeString(this.type.name());
            // The two extra strings come last, after the type name, and the creator reads them in
            // that order.
            out.writeString(this.pricePerMonth);
            out.writeString(this.savingPercent);
        }

        public static final class YearlyProductCreator implements Creator<YearlyProduct> {
            @Override
            public YearlyProduct createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads eleven values in writeToParcel's order. A null read for pricePerMonth
                // makes the constructor throw, while a null savingPercent is kept.
                return new YearlyProduct(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readInt() == 0 ? null : parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        BillingPeriod.valueOf(parcel.readString()),
                        parcel.readString(),
                        parcel.readString()
                );
            }

            @Override
            public YearlyProduct[] newArray(int size) {
                return new YearlyProduct[size];
            }
        }
    }
}
