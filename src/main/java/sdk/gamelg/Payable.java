/*
 * Contract Pay uses to start a purchase by ID and to report restored purchases.
 */
package sdk.gamelg;

public interface Payable {

    public void pay(int ID);

    public void checkPayRestore();

    interface PayResultsListening {
        public void payOk(int productID);

        public void payFail(int productID);
    }
}
