// 描けない値（オーバーフロー）のときの例外
public class MyOverFlowException extends Exception {
}
