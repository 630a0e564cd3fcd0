/*
 * Response bean holding a list of car entries. Each entry is static and Serializable, so it can be
 * created and serialized without the outer bean. An entry keeps an id, a picture, a tyre standard
 * and count, a card number and a password as strings, plus an int car type.
 */
package com.zenrevex.c.bean;

import java.io.Serializable;
import java.util.List;

public class MyCarListBean extends BaseBean {

    /**
     * Null until set; callers get the stored list itself, not a copy.
     */
    List<MyCarListItem> carList;

    public List<MyCarListItem> getCarList() {
        return carList;
    }

    public void setCarList(List<MyCarListItem> carList) {
        this.carList = carList;
    }

    public static class MyCarListItem implements Serializable {

        String tid;
        String carPicture;
        String tyreStandard;
        String tyreCount;
        String cardNumber;
        /**
         * Held as plain text in a Serializable object, so it is written out with the rest of the
         * entry whenever the entry is serialized.
         */
        String password;
        /**
         * The only int field of the entry, so it reads 0 when unset rather than null.
         */
        int carType;

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getCarPicture() {
            return carPicture;
        }

        public void setCarPicture(String carPicture) {
            this.carPicture = carPicture;
        }

        public String getTyreStandard() {
            return tyreStandard;
        }

        public void setTyreStandard(String tyreStandard) {
            this.tyreStandard = tyreStandard;
        }

        public String getTyreCount() {
            return tyreCount;
        }

        public void setTyreCount(String tyreCount) {
            this.tyreCount = tyreCount;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
