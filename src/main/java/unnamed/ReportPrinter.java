package unnamed;

public class ReportPrinter {
}
